/*
 * Converts the common DeviceInfo proto model into its REST API counterpart, field by field.
 * toApiDeviceInfo is the public entry point, and the private helpers convert nested messages the
 * same way. A nested message is converted only when present, so a null source field yields a null
 * API field. Scalar fields and several hardware fields are passed through unchanged.
 */
@file:JvmName("DeviceInfoMapperKt")

package com.stripe.offlinemode.models

import com.stripe.proto.api.rest.ApiApplicationModel
import com.stripe.proto.api.rest.ApiCOTSHardware
import com.stripe.proto.api.rest.ApiDeviceInfo
import com.stripe.proto.api.rest.ApiHardwareModel
import com.stripe.proto.api.rest.ApiLocation
import com.stripe.proto.api.rest.ApiPOSInfo
import com.stripe.proto.api.rest.ApiSimulatedHardware
import com.stripe.proto.api.rest.ApiUnknownHardware
import com.stripe.proto.model.common.ApplicationModel
import com.stripe.proto.model.common.COTSHardware
import com.stripe.proto.model.common.DeviceInfo
import com.stripe.proto.model.common.HardwareModel
import com.stripe.proto.model.common.Location
import com.stripe.proto.model.common.SimulatedHardware

fun DeviceInfo.toApiDeviceInfo(): ApiDeviceInfo {
  // Only nested messages and hardware_variant need conversion. The variant enum is sent as its
  // constant name and is dereferenced without a null check, so it must be set on the source.
  return ApiDeviceInfo(
      device_class = device_class,
      device_uuid = device_uuid,
      hardware_model = hardware_model?.toApiHardwareModel(),
      app_model = app_model?.toApiApplicationModel(),
      device_ip = device_ip,
      host_hw_version = host_hw_version,
      host_os_version = host_os_version,
      hostname = hostname,
      connectivity_source = connectivity_source,
      bbpos_firmware = bbpos_firmware,
      bbpos_base_config = bbpos_base_config,
      bbpos_key_profile = bbpos_key_profile,
      bbpos_rom = bbpos_rom,
      stripe_config_hash = stripe_config_hash,
      location = location?.toApiLocation(),
      rom_version = rom_version,
      base_config_version = base_config_version,
      hardware_variant = this.hardware_variant.name,
      firmware_version = firmware_version,
  )
}

private fun HardwareModel.toApiHardwareModel(): ApiHardwareModel {
  // Unknown hardware and POS info are rebuilt inline, each from its single description field. The
  // verifone, bbpos and verifone third-party values pass through as they are.
  return ApiHardwareModel(
      unknown_hardware = unknown_hardware?.let { UnknownHardware -> ApiUnknownHardware(hardware_description = UnknownHardware.hardware_description)},
      verifone_hardware = verifone_hardware,
      pos_info = pos_info?.let { POSInfo -> ApiPOSInfo(description = POSInfo.description)},
      bbpos_hardware = bbpos_hardware,
      simulated_hardware = simulated_hardware?.toApiSimulatedHardware(),
      cots_hardware = cots_hardware?.toApiCOTSHardware(),
      verifone_third_party_hardware = verifone_third_party_hardware,
  )
}

private fun ApplicationModel.toApiApplicationModel(): ApiApplicationModel {
  return ApiApplicationModel(
      app_id = app_id,
      app_version = app_version,
  )
}

private fun Location.toApiLocation(): ApiLocation {
  return ApiLocation(
      country = country,
  )
}

private fun SimulatedHardware.toApiSimulatedHardware(): ApiSimulatedHardware {
  // Simulated hardware repeats the pass-through hardware fields, and its optional COTS entry
  // reuses the COTS converter below.
  return ApiSimulatedHardware(
      verifone_hardware = verifone_hardware,
      bbpos_hardware = bbpos_hardware,
      cots_hardware = cots_hardware?.toApiCOTSHardware(),
      verifone_third_party_hardware = verifone_third_party_hardware,
  )
}

private fun COTSHardware.toApiCOTSHardware(): ApiCOTSHardware {
  // All four COTS fields map one to one under the same names.
  return ApiCOTSHardware(
      name = name,
      model = model,
      manufacturer = manufacturer,
      mobile_os = mobile_os,
  )
}
