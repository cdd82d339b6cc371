/*
 * Holds server-side context for observability logging as a proto3 message: an optional device
 * description, optional version info and an optional nested DeviceRegistration made of two id
 * strings and a Mode. Each message class pairs an immutable value with a mutable Builder;
 * newBuilder and build move field values and unknown fields between the two. A companion ADAPTER
 * handles encoding to bytes, decoding from bytes and redaction. The outer adapter hands each
 * nested field to that field type's own adapter. Fields at their default value are left off the
 * wire, and tags the decoder does not know are kept in unknownFields so that re-encoding carries
 * them forward.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.observability_schema

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.stripe.proto.model.common.DeviceInfo
import com.stripe.proto.model.common.Mode
import com.stripe.proto.model.common.VersionInfoPb
import okio.ByteString

/**
 * A null field means absent, and encoding skips it entirely. unknownFields holds raw bytes for
 * tags the decoder did not recognize.
 */
public class ServerContext(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.model.common.DeviceInfo#ADAPTER",
    jsonName = "deviceInfo",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val device_info: DeviceInfo? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.stripe.proto.model.common.VersionInfoPb#ADAPTER",
    jsonName = "versionInfo",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  public val version_info: VersionInfoPb? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ServerContext${'$'}DeviceRegistration#ADAPTER",
    jsonName = "deviceRegistration",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  public val device_registration: DeviceRegistration? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ServerContext, ServerContext.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies unknown fields as well as known ones, so calling build() on the result gives a message
   * equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.device_info = device_info
    builder.version_info = version_info
    builder.device_registration = device_registration
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown fields take part in equality, so two messages with the same known fields but different
   * unrecognized bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ServerContext) return false
    if (unknownFields != other.unknownFields) return false
    if (device_info != other.device_info) return false
    if (version_info != other.version_info) return false
    if (device_registration != other.device_registration) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, and 0 means "not yet computed". Each
   * step multiplies by 37 and adds the next field's hash, and a null field adds 0.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (device_info?.hashCode() ?: 0)
      result = result * 37 + (version_info?.hashCode() ?: 0)
      result = result * 37 + (device_registration?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Null fields are left out, so a message with only version_info set prints as
   * ServerContext{version_info=...} and an empty one prints as ServerContext{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (device_info != null) result += """device_info=$device_info"""
    if (version_info != null) result += """version_info=$version_info"""
    if (device_registration != null) result += """device_registration=$device_registration"""
    return result.joinToString(prefix = "ServerContext{", separator = ", ", postfix = "}")
  }

  public fun copy(
    device_info: DeviceInfo? = this.device_info,
    version_info: VersionInfoPb? = this.version_info,
    device_registration: DeviceRegistration? = this.device_registration,
    unknownFields: ByteString = this.unknownFields,
  ): ServerContext =
      ServerContext(device_info, version_info, device_registration, unknownFields)

  /**
   * Fields start null. build() takes whatever unknown fields were added through addUnknownFields.
   */
  public class Builder : Message.Builder<ServerContext, Builder>() {
    @JvmField
    public var device_info: DeviceInfo? = null

    @JvmField
    public var version_info: VersionInfoPb? = null

    @JvmField
    public var device_registration: DeviceRegistration? = null

    public override fun build(): ServerContext = ServerContext(
      device_info = device_info,
      version_info = version_info,
      device_registration = device_registration,
      unknownFields = buildUnknownFields(),
    )
  }

  /**
   * Proto3 scalars whose defaults ("", "", INVALID_MODE) are never written, so a decoded message
   * cannot tell an empty id apart from one that was never sent.
   */
  public class DeviceRegistration(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "merchantId",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
    )
    public val merchant_id: String = "",
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "locationId",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1
    )
    public val location_id: String = "",
    @field:WireField(
      tag = 3,
      adapter = "com.stripe.proto.model.common.Mode#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2
    )
    public val mode: Mode = Mode.INVALID_MODE,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<DeviceRegistration, DeviceRegistration.Builder>(ADAPTER, unknownFields) {
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.merchant_id = merchant_id
      builder.location_id = location_id
      builder.mode = mode
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Same rule as the outer equals: unknownFields is compared before the three values.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is DeviceRegistration) return false
      if (unknownFields != other.unknownFields) return false
      if (merchant_id != other.merchant_id) return false
      if (location_id != other.location_id) return false
      if (mode != other.mode) return false
      return true
    }

    /**
     * Strings and the enum are non-null here, so no null guard is needed. A computed hash of
     * exactly 0 is recomputed on every call.
     */
    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + merchant_id.hashCode()
        result = result * 37 + location_id.hashCode()
        result = result * 37 + mode.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * Unlike the outer toString, all three fields are printed, even when they hold their defaults.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      result += """merchant_id=$merchant_id"""
      result += """location_id=$location_id"""
      result += """mode=$mode"""
      return result.joinToString(prefix = "DeviceRegistration{", separator = ", ", postfix = "}")
    }

    public fun copy(
      merchant_id: String = this.merchant_id,
      location_id: String = this.location_id,
      mode: Mode = this.mode,
      unknownFields: ByteString = this.unknownFields,
    ): DeviceRegistration = DeviceRegistration(merchant_id, location_id, mode, unknownFields)

    /**
     * Defaults match the constructor's, so calling build() on a fresh builder gives a message that
     * encodes to zero bytes.
     */
    public class Builder : Message.Builder<DeviceRegistration, Builder>() {
      @JvmField
      public var merchant_id: String = ""

      @JvmField
      public var location_id: String = ""

      @JvmField
      public var mode: Mode = Mode.INVALID_MODE

      public override fun build(): DeviceRegistration = DeviceRegistration(
        merchant_id = merchant_id,
        location_id = location_id,
        mode = mode,
        unknownFields = buildUnknownFields(),
      )
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<DeviceRegistration> = object :
          ProtoAdapter<DeviceRegistration>(
        FieldEncoding.LENGTH_DELIMITED, 
        DeviceRegistration::class, 
        "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.ServerContext.DeviceRegistration", 
        Syntax.PROTO_3, 
        null, 
        "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/observability_schema_model.proto"
      ) {
        // Must skip exactly the values that encode skips, or the length prefix written by the
        // outer message will not match. For example, with merchant_id "", location_id set and mode
        // INVALID_MODE, the size is unknownFields.size plus the tag-2 string only.
        public override fun encodedSize(`value`: DeviceRegistration): Int {
          var size = value.unknownFields.size
          if (value.merchant_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.merchant_id)
          if (value.location_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.location_id)
          if (value.mode != Mode.INVALID_MODE) size += Mode.ADAPTER.encodedSizeWithTag(3, value.mode)
          return size
        }

        public override fun encode(writer: ProtoWriter, `value`: DeviceRegistration): Unit {
          if (value.merchant_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.merchant_id)
          if (value.location_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.location_id)
          if (value.mode != Mode.INVALID_MODE) Mode.ADAPTER.encodeWithTag(writer, 3, value.mode)
          // Unknown fields go after the known ones, in their original raw form.
          writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end backward, so fields are emitted in
        // reverse (unknown fields, then 3, 2, 1). The finished bytes then match the forward
        // encode.
        public override fun encode(writer: ReverseProtoWriter, `value`: DeviceRegistration): Unit {
          writer.writeBytes(value.unknownFields)
          if (value.mode != Mode.INVALID_MODE) Mode.ADAPTER.encodeWithTag(writer, 3, value.mode)
          if (value.location_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.location_id)
          if (value.merchant_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.merchant_id)
        }

        // Locals start at the proto3 defaults, so missing tags decode to "", "" and INVALID_MODE.
        // If a tag appears more than once, the last value read wins.
        public override fun decode(reader: ProtoReader): DeviceRegistration {
          var merchant_id: String = ""
          var location_id: String = ""
          var mode: Mode = Mode.INVALID_MODE
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> merchant_id = ProtoAdapter.STRING.decode(reader)
              2 -> location_id = ProtoAdapter.STRING.decode(reader)
              // A mode number that Mode does not define does not fail decoding. The raw number is
              // kept as an unknown varint under tag 3, mode keeps its earlier value, and
              // re-encoding writes the number back out from unknownFields.
              3 -> try {
                mode = Mode.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              else -> reader.readUnknownField(tag)
            }
          }
          return DeviceRegistration(
            merchant_id = merchant_id,
            location_id = location_id,
            mode = mode,
            unknownFields = unknownFields
          )
        }

        // Only unknown fields are dropped here. merchant_id, location_id and mode stay as they
        // are.
        public override fun redact(`value`: DeviceRegistration): DeviceRegistration =
            value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ServerContext> = object : ProtoAdapter<ServerContext>(
      FieldEncoding.LENGTH_DELIMITED, 
      ServerContext::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.ServerContext", 
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/observability_schema_model.proto"
    ) {
      // Each nested message adds its tag, length prefix and body size. A nested DeviceRegistration
      // with all defaults still counts its tag and zero-length prefix, because only null is
      // skipped here.
      public override fun encodedSize(`value`: ServerContext): Int {
        var size = value.unknownFields.size
        if (value.device_info != null) size += DeviceInfo.ADAPTER.encodedSizeWithTag(1, value.device_info)
        if (value.version_info != null) size += VersionInfoPb.ADAPTER.encodedSizeWithTag(2,
            value.version_info)
        if (value.device_registration != null)
            size += DeviceRegistration.ADAPTER.encodedSizeWithTag(3, value.device_registration)
        return size
      }

      // Fields are written in tag order 1, 2, 3, followed by unknown fields. encodedSize must
      // count the same set.
      public override fun encode(writer: ProtoWriter, `value`: ServerContext): Unit {
        if (value.device_info != null) DeviceInfo.ADAPTER.encodeWithTag(writer, 1, value.device_info)
        if (value.version_info != null) VersionInfoPb.ADAPTER.encodeWithTag(writer, 2,
            value.version_info)
        if (value.device_registration != null)
            DeviceRegistration.ADAPTER.encodeWithTag(writer, 3, value.device_registration)
        writer.writeBytes(value.unknownFields)
      }

      // Mirror of the forward encode for a back-to-front buffer: unknown fields first, then tags
      // 3, 2, 1.
      public override fun encode(writer: ReverseProtoWriter, `value`: ServerContext): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.device_registration != null)
            DeviceRegistration.ADAPTER.encodeWithTag(writer, 3, value.device_registration)
        if (value.version_info != null) VersionInfoPb.ADAPTER.encodeWithTag(writer, 2,
            value.version_info)
        if (value.device_info != null) DeviceInfo.ADAPTER.encodeWithTag(writer, 1, value.device_info)
      }

      // Each nested field is decoded by its own adapter from the length-delimited slice. Any other
      // tag is stored raw in unknownFields.
      public override fun decode(reader: ProtoReader): ServerContext {
        var device_info: DeviceInfo? = null
        var version_info: VersionInfoPb? = null
        var device_registration: DeviceRegistration? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> device_info = DeviceInfo.ADAPTER.decode(reader)
            2 -> version_info = VersionInfoPb.ADAPTER.decode(reader)
            3 -> device_registration = DeviceRegistration.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ServerContext(
          device_info = device_info,
          version_info = version_info,
          device_registration = device_registration,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into each nested message that is present, using that type's adapter,
      // and then drops this message's unknown fields. Null fields stay null.
      public override fun redact(`value`: ServerContext): ServerContext = value.copy(
        device_info = value.device_info?.let(DeviceInfo.ADAPTER::redact),
        version_info = value.version_info?.let(VersionInfoPb.ADAPTER::redact),
        device_registration = value.device_registration?.let(DeviceRegistration.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
