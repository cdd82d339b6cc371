/*
 * Wraps a single proto3 string, hardware_description, as an immutable protobuf message with a
 * Builder, copy and a companion ADAPTER that sizes, writes and reads it. The empty string is both
 * the default and never written. An empty description and an absent field therefore encode to the
 * same bytes, and both decode back to "".
 */
package com.stripe.proto.api.rest

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import com.squareup.wire.unknownFields
import okio.ByteString

public class ApiUnknownHardware(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "hardwareDescription",
    schemaIndex = 0
  )
  @JvmField
  public val hardware_description: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ApiUnknownHardware, ApiUnknownHardware.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder = Builder().also {
    it.hardware_description = hardware_description
    it.addUnknownFields(unknownFields())
  }

  public fun copy(hardware_description: String = this.hardware_description,
      unknownFields: ByteString = this.unknownFields()): ApiUnknownHardware =
      ApiUnknownHardware(hardware_description, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ApiUnknownHardware) return false
    // Unknown field bytes count toward equality, so two messages with the same description but
    // different unrecognised tags are unequal.
    if (unknownFields() != other.unknownFields()) return false
    if (hardware_description != other.hardware_description) return false
    return true
  }

  public override fun hashCode(): Int {
    // Cached in the inherited field, with 0 meaning not yet computed. A computed hash that happens
    // to be 0 is simply recomputed on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + hardware_description.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The description is printed even when empty, and passes through sanitize before being
    // embedded.
    result += """hardware_description=${sanitize(hardware_description)}"""
    return result.joinToString(prefix = "ApiUnknownHardware{", separator = ", ", postfix = "}")
  }

  public class Builder :
      Message.Builder<ApiUnknownHardware, Builder>() {
    @JvmField
    public var hardware_description: String = ""

    /**
     * This message has no oneof constraint to check, so the constructor adds no failure case here.
     */
    public override fun build(): ApiUnknownHardware = ApiUnknownHardware(hardware_description,
        buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ApiUnknownHardware> =
        object : ProtoAdapter<ApiUnknownHardware>(
      FieldEncoding.LENGTH_DELIMITED, 
      ApiUnknownHardware::class, 
      "type.googleapis.com/com.stripe.proto.api.rest.ApiUnknownHardware", 
      Syntax.PROTO_3, 
      null, 
      "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/api/rest/mainland_requests.proto"
    ) {
      public override fun encodedSize(value: ApiUnknownHardware): Int {
        var size = value.unknownFields().size
        // Under OMIT_IDENTITY an empty string adds no bytes. A description of "abc" adds 1 tag
        // byte, 1 length byte and 3 content bytes, 5 in all.
        if (value.hardware_description != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.hardware_description)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: ApiUnknownHardware) {
        // Must skip the same empty value as encodedSize, so the computed length matches the bytes
        // actually written.
        if (value.hardware_description != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.hardware_description)
        writer.writeBytes(value.unknownFields())
      }

      public override fun encode(writer: ReverseProtoWriter, value: ApiUnknownHardware) {
        // Unknown fields go first because the reverse writer prepends. This leaves them after tag
        // 1 in the final bytes, as in the forward encode.
        writer.writeBytes(value.unknownFields())
        if (value.hardware_description != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.hardware_description)
      }

      public override fun decode(reader: ProtoReader): ApiUnknownHardware {
        // Starts at the proto3 default, so a message without tag 1 decodes to an empty
        // description. If tag 1 repeats, the last value is kept.
        var hardware_description: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> hardware_description = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ApiUnknownHardware(
          hardware_description = hardware_description,
          unknownFields = unknownFields
        )
      }

      // Keeps the description unchanged and only drops unknown fields.
      public override fun redact(value: ApiUnknownHardware): ApiUnknownHardware = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
