/*
 * Defines a protobuf message with a single string field, tag 1, that follows proto3 identity
 * omission: an empty screen_name is never written and decodes back as empty. Instances are
 * immutable and are changed through copy or through newBuilder then Builder.build, both of which
 * carry unknown fields through unchanged. The companion ADAPTER sizes, encodes (forward or
 * reverse), decodes and redacts values, while equals and hashCode take both the field and the
 * retained unknown bytes into account.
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
import com.squareup.wire.internal.sanitize
import com.squareup.wire.unknownFields
import okio.ByteString

class NoCodePosScreenViewEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "screenName",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val screen_name: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<NoCodePosScreenViewEvent, NoCodePosScreenViewEvent.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.screen_name = screen_name
    builder.addUnknownFields(unknownFields())
    return builder
  }

  fun copy(screen_name: String = this.screen_name, unknownFields: ByteString = this.unknownFields()):
      NoCodePosScreenViewEvent = NoCodePosScreenViewEvent(screen_name, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NoCodePosScreenViewEvent) return false
    // Retained unknown bytes count toward equality, so two events with the same screen_name but
    // different unread fields are unequal.
    if (unknownFields != other.unknownFields) return false
    if (screen_name != other.screen_name) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in super.hashCode with 0 meaning not yet computed, so a hash that really
    // is 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + screen_name.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """screen_name=${sanitize(screen_name)}"""
    return result.joinToString(prefix = "NoCodePosScreenViewEvent{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<NoCodePosScreenViewEvent, Builder>() {
    @JvmField
    var screen_name: String = ""

    override fun build(): NoCodePosScreenViewEvent = NoCodePosScreenViewEvent(
      screen_name = screen_name,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<NoCodePosScreenViewEvent> = object :
        ProtoAdapter<NoCodePosScreenViewEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      NoCodePosScreenViewEvent::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.NoCodePosScreenViewEvent", 
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/event_data.proto"
    ) {
      override fun encodedSize(value: NoCodePosScreenViewEvent): Int {
        var size = value.unknownFields.size
        // Only a non-empty name adds bytes; for example "home" adds one key byte, one length byte
        // and four content bytes, giving 6.
        if (value.screen_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.screen_name)
        return size
      }

      override fun encode(writer: ProtoWriter, value: NoCodePosScreenViewEvent) {
        if (value.screen_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.screen_name)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so these steps run opposite to the
      // forward encode to produce the same byte order: field first, then unknown fields.
      override fun encode(writer: ReverseProtoWriter, value: NoCodePosScreenViewEvent) {
        writer.writeBytes(value.unknownFields)
        if (value.screen_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.screen_name)
      }

      override fun decode(reader: ProtoReader): NoCodePosScreenViewEvent {
        var screen_name: String = ""
        // forEachTag reads to the end of the message and returns whatever readUnknownField
        // collected; if tag 1 appears more than once, the last value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> screen_name = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return NoCodePosScreenViewEvent(
          screen_name = screen_name,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps screen_name as is and drops only the retained unknown fields.
      override fun redact(value: NoCodePosScreenViewEvent): NoCodePosScreenViewEvent = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
