package com.stripe.proto.api.rest

import com.stripe.proto.api.rest.ApiCOTSHardwareExt.addApiCOTSHardware
import com.stripe.proto.api.rest.ApiSimulatedHardwareExt.addApiSimulatedHardware
import com.stripe.wirecrpc.wrapWith
import okhttp3.FormBody

object ApiHardwareModelExt {

  /**
   * Adds the one set branch of the device_type oneof under context. Enums go out by name; nested
   * messages add their own fields under the wrapped branch name. Returns the same builder.
   */
  fun FormBody.Builder.addApiHardwareModel(
    message: ApiHardwareModel,
    context: String
  ): FormBody.Builder {
    message.unknown_hardware?.let {
      add(wrapWith("hardware_description", wrapWith("unknown_hardware", context)),
          it.hardware_description)
    }
    message.verifone_hardware?.let { add(wrapWith("verifone_hardware", context), it.name) }
    message.pos_info?.let {
      add(wrapWith("description", wrapWith("pos_info", context)), it.description)
    }
    message.bbpos_hardware?.let { add(wrapWith("bbpos_hardware", context), it.name) }
    message.simulated_hardware
      ?.let { addApiSimulatedHardware(it, wrapWith("simulated_hardware", context)) }
    message.cots_hardware
      ?.let { addApiCOTSHardware(it, wrapWith("cots_hardware", context)) }
    message.verifone_third_party_hardware
      ?.let { add(wrapWith("verifone_third_party_hardware", context), it.name) }
    return this
  }
}
