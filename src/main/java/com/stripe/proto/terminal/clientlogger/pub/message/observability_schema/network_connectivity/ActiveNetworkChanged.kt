/*
 * Models one proto3 boolean, is_active, as an immutable Wire message and converts it to and from
 * protobuf bytes through the ADAPTER in its companion. Encoding skips the field when it is false,
 * and decoding starts from false, so a false value and an absent field decode the same. Tags the
 * decoder does not recognise are kept as raw bytes in unknownFields and written back after the
 * known field.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.network_connectivity

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

public class ActiveNetworkChanged(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isActive",
    schemaIndex = 0,
  )
  public val is_active: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ActiveNetworkChanged, ActiveNetworkChanged.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.is_active = is_active
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ActiveNetworkChanged) return false
    // Unknown bytes take part in equality, so two messages with the same is_active but different
    // unrecognised tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (is_active != other.is_active) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // The hash is cached in the inherited hashCode field, with zero meaning not yet computed; a
    // hash that really is zero is recomputed on each call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + is_active.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """is_active=$is_active"""
    return result.joinToString(prefix = "ActiveNetworkChanged{", separator = ", ", postfix = "}")
  }

  /**
   * Builds a new instance directly, keeping the same unknownFields unless a replacement is passed.
   */
  public fun copy(is_active: Boolean = this.is_active, unknownFields: ByteString = this.unknownFields):
      ActiveNetworkChanged = ActiveNetworkChanged(is_active, unknownFields)

  public class Builder : Message.Builder<ActiveNetworkChanged, Builder>() {
    @JvmField
    public var is_active: Boolean = false

    public override fun build(): ActiveNetworkChanged = ActiveNetworkChanged(
      is_active = is_active,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ActiveNetworkChanged> = object :
        ProtoAdapter<ActiveNetworkChanged>(
      FieldEncoding.LENGTH_DELIMITED, 
      ActiveNetworkChanged::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.network_connectivity.ActiveNetworkChanged", 
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/network_connectivity/network_connectivity_model.proto"
    ) {
      override fun encodedSize(`value`: ActiveNetworkChanged): Int {
        var size = value.unknownFields.size
        // With is_active true, the tag-1 key and the value take one byte each, so the size is 2
        // plus the unknown bytes; false adds nothing.
        if (value.is_active != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.is_active)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ActiveNetworkChanged) {
        if (value.is_active != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_active)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so the unknown bytes are written first here to land
      // after field 1, giving the same output as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: ActiveNetworkChanged) {
        writer.writeBytes(value.unknownFields)
        if (value.is_active != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_active)
      }

      override fun decode(reader: ProtoReader): ActiveNetworkChanged {
        var is_active: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 overwrites the earlier value, so the last occurrence wins.
            1 -> is_active = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ActiveNetworkChanged(
          is_active = is_active,
          unknownFields = unknownFields
        )
      }

      // Redaction only clears unknownFields; is_active is kept.
      override fun redact(`value`: ActiveNetworkChanged): ActiveNetworkChanged = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
