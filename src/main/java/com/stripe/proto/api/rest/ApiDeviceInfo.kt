/*
 * Defines an immutable proto3 message holding device, host, firmware, location and connectivity
 * details, together with its mutable Builder and the binary ProtoAdapter that reads and writes it.
 * Instances come from the constructor, from copy, or from a Builder returned by newBuilder, and
 * the companion ADAPTER turns them into bytes and back. Encoding skips every field that still
 * holds its default: an empty string, a null nested message, or the INVALID or UNKNOWN enum
 * constant. encodedSize and both encode methods must apply the same skip rules so the computed
 * length matches the bytes written. Decoding keeps unrecognized tags and unrecognized enum numbers
 * in unknownFields, and equals, hashCode and re-encoding all carry those bytes along.
 */
package com.stripe.proto.api.rest

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import com.squareup.wire.`internal`.sanitize
import com.stripe.proto.model.common.DeviceInfo
import com.stripe.proto.model.common.InternetConnectionSource
import okio.ByteString

/**
 * Each property maps to a proto field by its tag. schemaIndex follows declaration order while the
 * tags do not, since app_model has tag 7 yet sits fourth. OMIT_IDENTITY leaves a field off the
 * wire when it equals its default, so a receiver cannot tell an empty string from an absent field.
 * hostname and location carry no jsonName, unlike the other properties. unknownFields holds the
 * bytes of fields this class does not model and goes to the Message base together with ADAPTER.
 */
class ApiDeviceInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.model.common.DeviceInfo${'$'}DeviceClass#ADAPTER",
    jsonName = "deviceClass",
    label = OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val device_class: DeviceInfo.DeviceClass = DeviceInfo.DeviceClass.INVALID,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "deviceUuid",
    label = OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val device_uuid: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.stripe.proto.api.rest.ApiHardwareModel#ADAPTER",
    jsonName = "hardwareModel",
    label = OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val hardware_model: ApiHardwareModel? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.stripe.proto.api.rest.ApiApplicationModel#ADAPTER",
    jsonName = "appModel",
    label = OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val app_model: ApiApplicationModel? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "deviceIp",
    label = OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val device_ip: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "hostHwVersion",
    label = OMIT_IDENTITY,
    schemaIndex = 5,
  )
  val host_hw_version: String = "",
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "hostOsVersion",
    label = OMIT_IDENTITY,
    schemaIndex = 6,
  )
  val host_os_version: String = "",
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = OMIT_IDENTITY,
    schemaIndex = 7,
  )
  val hostname: String = "",
  @field:WireField(
    tag = 9,
    adapter = "com.stripe.proto.model.common.InternetConnectionSource#ADAPTER",
    jsonName = "connectivitySource",
    label = OMIT_IDENTITY,
    schemaIndex = 8,
  )
  val connectivity_source: InternetConnectionSource = InternetConnectionSource.UNKNOWN,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "bbposFirmware",
    label = OMIT_IDENTITY,
    schemaIndex = 9,
  )
  val bbpos_firmware: String = "",
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "bbposBaseConfig",
    label = OMIT_IDENTITY,
    schemaIndex = 10,
  )
  val bbpos_base_config: String = "",
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "bbposKeyProfile",
    label = OMIT_IDENTITY,
    schemaIndex = 11,
  )
  val bbpos_key_profile: String = "",
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "bbposRom",
    label = OMIT_IDENTITY,
    schemaIndex = 12,
  )
  val bbpos_rom: String = "",
  @field:WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "stripeConfigHash",
    label = OMIT_IDENTITY,
    schemaIndex = 13,
  )
  val stripe_config_hash: String = "",
  @field:WireField(
    tag = 15,
    adapter = "com.stripe.proto.api.rest.ApiLocation#ADAPTER",
    label = OMIT_IDENTITY,
    schemaIndex = 14,
  )
  val location: ApiLocation? = null,
  @field:WireField(
    tag = 19,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "romVersion",
    label = OMIT_IDENTITY,
    schemaIndex = 15,
  )
  val rom_version: String = "",
  @field:WireField(
    tag = 20,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "baseConfigVersion",
    label = OMIT_IDENTITY,
    schemaIndex = 16,
  )
  val base_config_version: String = "",
  @field:WireField(
    tag = 21,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "hardwareVariant",
    label = OMIT_IDENTITY,
    schemaIndex = 17,
  )
  val hardware_variant: String = "",
  @field:WireField(
    tag = 22,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "firmwareVersion",
    label = OMIT_IDENTITY,
    schemaIndex = 18,
  )
  val firmware_version: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ApiDeviceInfo, ApiDeviceInfo.Builder>(ADAPTER, unknownFields) {
  // Copies every property and the unknownFields into a fresh Builder, so calling build() on an
  // unchanged builder yields an instance equal to this one. A new property needs matching lines
  // here and in copy, equals, hashCode, toString, Builder and every adapter method, or it silently
  // drops out of that path.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.device_class = device_class
    builder.device_uuid = device_uuid
    builder.hardware_model = hardware_model
    builder.app_model = app_model
    builder.device_ip = device_ip
    builder.host_hw_version = host_hw_version
    builder.host_os_version = host_os_version
    builder.hostname = hostname
    builder.connectivity_source = connectivity_source
    builder.bbpos_firmware = bbpos_firmware
    builder.bbpos_base_config = bbpos_base_config
    builder.bbpos_key_profile = bbpos_key_profile
    builder.bbpos_rom = bbpos_rom
    builder.stripe_config_hash = stripe_config_hash
    builder.location = location
    builder.rom_version = rom_version
    builder.base_config_version = base_config_version
    builder.hardware_variant = hardware_variant
    builder.firmware_version = firmware_version
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Each parameter defaults to the current value, so only the named arguments change. Nested
  // messages and unknownFields are handed over as the same references, not duplicated. redact uses
  // this to swap three nested messages and clear unknownFields while keeping the rest.
  fun copy(
    device_class: DeviceInfo.DeviceClass = this.device_class,
    device_uuid: String = this.device_uuid,
    hardware_model: ApiHardwareModel? = this.hardware_model,
    app_model: ApiApplicationModel? = this.app_model,
    device_ip: String = this.device_ip,
    host_hw_version: String = this.host_hw_version,
    host_os_version: String = this.host_os_version,
    hostname: String = this.hostname,
    connectivity_source: InternetConnectionSource = this.connectivity_source,
    bbpos_firmware: String = this.bbpos_firmware,
    bbpos_base_config: String = this.bbpos_base_config,
    bbpos_key_profile: String = this.bbpos_key_profile,
    bbpos_rom: String = this.bbpos_rom,
    stripe_config_hash: String = this.stripe_config_hash,
    location: ApiLocation? = this.location,
    rom_version: String = this.rom_version,
    base_config_version: String = this.base_config_version,
    hardware_variant: String = this.hardware_variant,
    firmware_version: String = this.firmware_version,
    unknownFields: ByteString = this.unknownFields,
  ): ApiDeviceInfo = ApiDeviceInfo(device_class, device_uuid, hardware_model, app_model, device_ip,
      host_hw_version, host_os_version, hostname, connectivity_source, bbpos_firmware,
      bbpos_base_config, bbpos_key_profile, bbpos_rom, stripe_config_hash, location, rom_version,
      base_config_version, hardware_variant, firmware_version, unknownFields)

  // Two instances are equal only when unknownFields and all nineteen properties match, and
  // unknownFields is checked first. Suppose a decoded message kept an unrecognized enum number for
  // tag 1 as an unknown field. It differs from one built with device_class INVALID and no unknown
  // bytes, even though both show INVALID.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ApiDeviceInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (device_class != other.device_class) return false
    if (device_uuid != other.device_uuid) return false
    if (hardware_model != other.hardware_model) return false
    if (app_model != other.app_model) return false
    if (device_ip != other.device_ip) return false
    if (host_hw_version != other.host_hw_version) return false
    if (host_os_version != other.host_os_version) return false
    if (hostname != other.hostname) return false
    if (connectivity_source != other.connectivity_source) return false
    if (bbpos_firmware != other.bbpos_firmware) return false
    if (bbpos_base_config != other.bbpos_base_config) return false
    if (bbpos_key_profile != other.bbpos_key_profile) return false
    if (bbpos_rom != other.bbpos_rom) return false
    if (stripe_config_hash != other.stripe_config_hash) return false
    if (location != other.location) return false
    if (rom_version != other.rom_version) return false
    if (base_config_version != other.base_config_version) return false
    if (hardware_variant != other.hardware_variant) return false
    if (firmware_version != other.firmware_version) return false
    return true
  }

  // The hash is cached in the base class's hashCode field, and 0 means not yet computed, so a hash
  // that really comes out as 0 is recomputed on every call. It starts from unknownFields and folds
  // in each property as result * 37 + field hash. Null nested messages add 0, so a running result
  // of 2 followed by a field hash of 5 becomes 79. Int overflow wraps around as usual for Kotlin
  // Int arithmetic.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + device_class.hashCode()
      result = result * 37 + device_uuid.hashCode()
      result = result * 37 + (hardware_model?.hashCode() ?: 0)
      result = result * 37 + (app_model?.hashCode() ?: 0)
      result = result * 37 + device_ip.hashCode()
      result = result * 37 + host_hw_version.hashCode()
      result = result * 37 + host_os_version.hashCode()
      result = result * 37 + hostname.hashCode()
      result = result * 37 + connectivity_source.hashCode()
      result = result * 37 + bbpos_firmware.hashCode()
      result = result * 37 + bbpos_base_config.hashCode()
      result = result * 37 + bbpos_key_profile.hashCode()
      result = result * 37 + bbpos_rom.hashCode()
      result = result * 37 + stripe_config_hash.hashCode()
      result = result * 37 + (location?.hashCode() ?: 0)
      result = result * 37 + rom_version.hashCode()
      result = result * 37 + base_config_version.hashCode()
      result = result * 37 + hardware_variant.hashCode()
      result = result * 37 + firmware_version.hashCode()
      super.hashCode = result
    }
    return result
  }

  // Produces ApiDeviceInfo{...} with comma-separated name=value pairs. String values pass through
  // sanitize, while enums and nested messages use their own toString. Null nested messages are
  // left out entirely, but string and enum fields are always listed, even at their defaults.
  // unknownFields is never printed.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """device_class=$device_class"""
    result += """device_uuid=${sanitize(device_uuid)}"""
    if (hardware_model != null) result += """hardware_model=$hardware_model"""
    if (app_model != null) result += """app_model=$app_model"""
    result += """device_ip=${sanitize(device_ip)}"""
    result += """host_hw_version=${sanitize(host_hw_version)}"""
    result += """host_os_version=${sanitize(host_os_version)}"""
    result += """hostname=${sanitize(hostname)}"""
    result += """connectivity_source=$connectivity_source"""
    result += """bbpos_firmware=${sanitize(bbpos_firmware)}"""
    result += """bbpos_base_config=${sanitize(bbpos_base_config)}"""
    result += """bbpos_key_profile=${sanitize(bbpos_key_profile)}"""
    result += """bbpos_rom=${sanitize(bbpos_rom)}"""
    result += """stripe_config_hash=${sanitize(stripe_config_hash)}"""
    if (location != null) result += """location=$location"""
    result += """rom_version=${sanitize(rom_version)}"""
    result += """base_config_version=${sanitize(base_config_version)}"""
    result += """hardware_variant=${sanitize(hardware_variant)}"""
    result += """firmware_version=${sanitize(firmware_version)}"""
    return result.joinToString(prefix = "ApiDeviceInfo{", separator = ", ", postfix = "}")
  }

  // Mutable counterpart of the message. @JvmField exposes each property as a plain public field,
  // so Java callers assign it directly instead of through setters. Every field starts at the same
  // default as the constructor, so build() on a fresh Builder gives an all-default message.
  class Builder : Message.Builder<ApiDeviceInfo, Builder>() {
    /**
     * Stays INVALID unless set, and INVALID is the value the encoders skip for tag 1.
     */
    @JvmField
    var device_class: DeviceInfo.DeviceClass = DeviceInfo.DeviceClass.INVALID

    @JvmField
    var device_uuid: String = ""

    /**
     * Null means absent, and the encoders write tag 3 only when this is non-null; the same holds
     * for app_model and location.
     */
    @JvmField
    var hardware_model: ApiHardwareModel? = null

    @JvmField
    var app_model: ApiApplicationModel? = null

    @JvmField
    var device_ip: String = ""

    @JvmField
    var host_hw_version: String = ""

    @JvmField
    var host_os_version: String = ""

    @JvmField
    var hostname: String = ""

    /**
     * UNKNOWN is the default that the encoders leave out for tag 9.
     */
    @JvmField
    var connectivity_source: InternetConnectionSource = InternetConnectionSource.UNKNOWN

    @JvmField
    var bbpos_firmware: String = ""

    @JvmField
    var bbpos_base_config: String = ""

    @JvmField
    var bbpos_key_profile: String = ""

    @JvmField
    var bbpos_rom: String = ""

    @JvmField
    var stripe_config_hash: String = ""

    @JvmField
    var location: ApiLocation? = null

    @JvmField
    var rom_version: String = ""

    @JvmField
    var base_config_version: String = ""

    @JvmField
    var hardware_variant: String = ""

    @JvmField
    var firmware_version: String = ""

    /**
     * Creates the immutable message from the current field values. buildUnknownFields supplies
     * whatever unknown bytes were added to this builder, such as those copied in by newBuilder.
     */
    override fun build(): ApiDeviceInfo = ApiDeviceInfo(
      device_class,
      device_uuid,
      hardware_model,
      app_model,
      device_ip,
      host_hw_version,
      host_os_version,
      hostname,
      connectivity_source,
      bbpos_firmware,
      bbpos_base_config,
      bbpos_key_profile,
      bbpos_rom,
      stripe_config_hash,
      location,
      rom_version,
      base_config_version,
      hardware_variant,
      firmware_version,
      buildUnknownFields()
    )
  }

  // Holds ADAPTER, which the primary constructor hands to the Message base, and the serialization
  // version constant.
  companion object {
    /**
     * LENGTH_DELIMITED means that when this message is nested, the parent writes the encodedSize
     * result as a length prefix in front of these bytes. The type URL and the .proto path passed
     * here identify the schema, and the null argument is the adapter's identity value.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<ApiDeviceInfo> = object : ProtoAdapter<ApiDeviceInfo>(
      FieldEncoding.LENGTH_DELIMITED,
      ApiDeviceInfo::class,
      "type.googleapis.com/com.stripe.proto.api.rest.ApiDeviceInfo",
      PROTO_3,
      null,
      "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/api/rest/mainland_requests.proto"
    ) {
      // Adds the byte length of unknownFields to the length of every field that encode would
      // actually write, using the same default checks. For example, device_uuid = "abc" adds 5
      // bytes: one key byte for tag 2, one length byte for 3, then 3 bytes of UTF-8. If this
      // disagreed with encode, a parent's length prefix would not match the bytes that follow it.
      override fun encodedSize(`value`: ApiDeviceInfo): Int {
        var size = value.unknownFields.size
        if (value.device_class != DeviceInfo.DeviceClass.INVALID) size +=
            DeviceInfo.DeviceClass.ADAPTER.encodedSizeWithTag(1, value.device_class)
        if (value.device_uuid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.device_uuid)
        // A nested message adds its key, its length prefix and its own encodedSize.
        if (value.hardware_model != null) size +=
            ApiHardwareModel.ADAPTER.encodedSizeWithTag(3, value.hardware_model)
        if (value.app_model != null) size += ApiApplicationModel.ADAPTER.encodedSizeWithTag(7,
            value.app_model)
        if (value.device_ip != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
            value.device_ip)
        if (value.host_hw_version != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5,
            value.host_hw_version)
        if (value.host_os_version != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6,
            value.host_os_version)
        if (value.hostname != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.hostname)
        if (value.connectivity_source != InternetConnectionSource.UNKNOWN) size +=
            InternetConnectionSource.ADAPTER.encodedSizeWithTag(9, value.connectivity_source)
        if (value.bbpos_firmware != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10,
            value.bbpos_firmware)
        if (value.bbpos_base_config != "") size += ProtoAdapter.STRING.encodedSizeWithTag(11,
            value.bbpos_base_config)
        if (value.bbpos_key_profile != "") size += ProtoAdapter.STRING.encodedSizeWithTag(12,
            value.bbpos_key_profile)
        if (value.bbpos_rom != "") size += ProtoAdapter.STRING.encodedSizeWithTag(13,
            value.bbpos_rom)
        if (value.stripe_config_hash != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(14, value.stripe_config_hash)
        if (value.location != null) size += ApiLocation.ADAPTER.encodedSizeWithTag(15,
            value.location)
        if (value.rom_version != "") size += ProtoAdapter.STRING.encodedSizeWithTag(19,
            value.rom_version)
        if (value.base_config_version != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(20, value.base_config_version)
        if (value.hardware_variant != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(21, value.hardware_variant)
        if (value.firmware_version != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(22, value.firmware_version)
        return size
      }

      // Writes fields in declaration order, which puts tag 7 before tags 4 to 6. Protobuf parsers
      // accept fields in any order, and decode here matches by tag, not by position. unknownFields
      // is appended after the known fields, so data this class does not model survives a decode
      // followed by a re-encode.
      override fun encode(writer: ProtoWriter, `value`: ApiDeviceInfo) {
        // INVALID is the enum default, so it is never written, and a reader that finds no tag 1
        // falls back to INVALID.
        if (value.device_class != DeviceInfo.DeviceClass.INVALID)
            DeviceInfo.DeviceClass.ADAPTER.encodeWithTag(writer, 1, value.device_class)
        if (value.device_uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.device_uuid)
        if (value.hardware_model != null) ApiHardwareModel.ADAPTER.encodeWithTag(writer, 3,
            value.hardware_model)
        if (value.app_model != null) ApiApplicationModel.ADAPTER.encodeWithTag(writer, 7,
            value.app_model)
        if (value.device_ip != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.device_ip)
        if (value.host_hw_version != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
            value.host_hw_version)
        if (value.host_os_version != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
            value.host_os_version)
        if (value.hostname != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.hostname)
        if (value.connectivity_source != InternetConnectionSource.UNKNOWN)
            InternetConnectionSource.ADAPTER.encodeWithTag(writer, 9, value.connectivity_source)
        if (value.bbpos_firmware != "") ProtoAdapter.STRING.encodeWithTag(writer, 10,
            value.bbpos_firmware)
        if (value.bbpos_base_config != "") ProtoAdapter.STRING.encodeWithTag(writer, 11,
            value.bbpos_base_config)
        if (value.bbpos_key_profile != "") ProtoAdapter.STRING.encodeWithTag(writer, 12,
            value.bbpos_key_profile)
        if (value.bbpos_rom != "") ProtoAdapter.STRING.encodeWithTag(writer, 13, value.bbpos_rom)
        if (value.stripe_config_hash != "") ProtoAdapter.STRING.encodeWithTag(writer, 14,
            value.stripe_config_hash)
        // The nested location is written with its own key and length prefix, and only when it is
        // non-null.
        if (value.location != null) ApiLocation.ADAPTER.encodeWithTag(writer, 15, value.location)
        if (value.rom_version != "") ProtoAdapter.STRING.encodeWithTag(writer, 19,
            value.rom_version)
        if (value.base_config_version != "") ProtoAdapter.STRING.encodeWithTag(writer, 20,
            value.base_config_version)
        if (value.hardware_variant != "") ProtoAdapter.STRING.encodeWithTag(writer, 21,
            value.hardware_variant)
        if (value.firmware_version != "") ProtoAdapter.STRING.encodeWithTag(writer, 22,
            value.firmware_version)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end backward, so the steps run in the exact
      // reverse of the forward encode. unknownFields comes first, then tags 22 down to 1, with tag
      // 7 placed after tag 4. The finished bytes therefore come out in the same order as the
      // ProtoWriter version. Both versions must keep identical skip conditions.
      override fun encode(writer: ReverseProtoWriter, `value`: ApiDeviceInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.firmware_version != "") ProtoAdapter.STRING.encodeWithTag(writer, 22,
            value.firmware_version)
        if (value.hardware_variant != "") ProtoAdapter.STRING.encodeWithTag(writer, 21,
            value.hardware_variant)
        if (value.base_config_version != "") ProtoAdapter.STRING.encodeWithTag(writer, 20,
            value.base_config_version)
        if (value.rom_version != "") ProtoAdapter.STRING.encodeWithTag(writer, 19,
            value.rom_version)
        if (value.location != null) ApiLocation.ADAPTER.encodeWithTag(writer, 15, value.location)
        if (value.stripe_config_hash != "") ProtoAdapter.STRING.encodeWithTag(writer, 14,
            value.stripe_config_hash)
        if (value.bbpos_rom != "") ProtoAdapter.STRING.encodeWithTag(writer, 13, value.bbpos_rom)
        if (value.bbpos_key_profile != "") ProtoAdapter.STRING.encodeWithTag(writer, 12,
            value.bbpos_key_profile)
        if (value.bbpos_base_config != "") ProtoAdapter.STRING.encodeWithTag(writer, 11,
            value.bbpos_base_config)
        if (value.bbpos_firmware != "") ProtoAdapter.STRING.encodeWithTag(writer, 10,
            value.bbpos_firmware)
        if (value.connectivity_source != InternetConnectionSource.UNKNOWN)
            InternetConnectionSource.ADAPTER.encodeWithTag(writer, 9, value.connectivity_source)
        if (value.hostname != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.hostname)
        if (value.host_os_version != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
            value.host_os_version)
        if (value.host_hw_version != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
            value.host_hw_version)
        if (value.device_ip != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.device_ip)
        if (value.app_model != null) ApiApplicationModel.ADAPTER.encodeWithTag(writer, 7,
            value.app_model)
        if (value.hardware_model != null) ApiHardwareModel.ADAPTER.encodeWithTag(writer, 3,
            value.hardware_model)
        if (value.device_uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.device_uuid)
        if (value.device_class != DeviceInfo.DeviceClass.INVALID)
            DeviceInfo.DeviceClass.ADAPTER.encodeWithTag(writer, 1, value.device_class)
      }

      // Every local starts at its default, and forEachTag then reads the tags one by one and
      // assigns the matching local. A tag seen twice overwrites the earlier value, nested messages
      // included. Tags not listed go to readUnknownField, and forEachTag returns all collected
      // unknown bytes as the ByteString for the new instance.
      override fun decode(reader: ProtoReader): ApiDeviceInfo {
        var device_class: DeviceInfo.DeviceClass = DeviceInfo.DeviceClass.INVALID
        var device_uuid: String = ""
        var hardware_model: ApiHardwareModel? = null
        var app_model: ApiApplicationModel? = null
        var device_ip: String = ""
        var host_hw_version: String = ""
        var host_os_version: String = ""
        var hostname: String = ""
        var connectivity_source: InternetConnectionSource = InternetConnectionSource.UNKNOWN
        var bbpos_firmware: String = ""
        var bbpos_base_config: String = ""
        var bbpos_key_profile: String = ""
        var bbpos_rom: String = ""
        var stripe_config_hash: String = ""
        var location: ApiLocation? = null
        var rom_version: String = ""
        var base_config_version: String = ""
        var hardware_variant: String = ""
        var firmware_version: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // The DeviceClass adapter throws on an enum number it does not know. The catch leaves
            // device_class at its current value and records the raw number as a VARINT unknown
            // field under tag 1, so re-encoding writes it again instead of losing it. For example,
            // 42 with no matching constant and no earlier tag 1 leaves device_class INVALID and
            // adds tag 1 = 42 to unknownFields.
            1 -> try {
              device_class = DeviceInfo.DeviceClass.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> device_uuid = ProtoAdapter.STRING.decode(reader)
            3 -> hardware_model = ApiHardwareModel.ADAPTER.decode(reader)
            7 -> app_model = ApiApplicationModel.ADAPTER.decode(reader)
            4 -> device_ip = ProtoAdapter.STRING.decode(reader)
            5 -> host_hw_version = ProtoAdapter.STRING.decode(reader)
            6 -> host_os_version = ProtoAdapter.STRING.decode(reader)
            8 -> hostname = ProtoAdapter.STRING.decode(reader)
            // Same handling as tag 1: an unrecognized number is kept as an unknown VARINT under
            // tag 9, and connectivity_source stays UNKNOWN or whatever an earlier tag 9 set.
            9 -> try {
              connectivity_source = InternetConnectionSource.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            10 -> bbpos_firmware = ProtoAdapter.STRING.decode(reader)
            11 -> bbpos_base_config = ProtoAdapter.STRING.decode(reader)
            12 -> bbpos_key_profile = ProtoAdapter.STRING.decode(reader)
            13 -> bbpos_rom = ProtoAdapter.STRING.decode(reader)
            14 -> stripe_config_hash = ProtoAdapter.STRING.decode(reader)
            15 -> location = ApiLocation.ADAPTER.decode(reader)
            19 -> rom_version = ProtoAdapter.STRING.decode(reader)
            20 -> base_config_version = ProtoAdapter.STRING.decode(reader)
            21 -> hardware_variant = ProtoAdapter.STRING.decode(reader)
            22 -> firmware_version = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments bind each local to its property, so the tag order used in the loop does
        // not have to match the constructor's parameter order.
        return ApiDeviceInfo(
          device_class = device_class,
          device_uuid = device_uuid,
          hardware_model = hardware_model,
          app_model = app_model,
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
          location = location,
          rom_version = rom_version,
          base_config_version = base_config_version,
          hardware_variant = hardware_variant,
          firmware_version = firmware_version,
          unknownFields = unknownFields
        )
      }

      // Returns a copy in which the three nested messages have passed through their own adapters'
      // redact and unknownFields is cleared. No property here is marked as redacted, so every
      // string and enum is kept unchanged. Null nested messages stay null through ?.let.
      override fun redact(`value`: ApiDeviceInfo): ApiDeviceInfo = value.copy(
        hardware_model = value.hardware_model?.let(ApiHardwareModel.ADAPTER::redact),
        app_model = value.app_model?.let(ApiApplicationModel.ADAPTER::redact),
        location = value.location?.let(ApiLocation.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed Java serialization version for the message class; it is a compile-time constant, not
     * derived from the fields.
     */
    private const val serialVersionUID: Long = 0L
  }
}
