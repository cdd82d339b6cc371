/*
 * Holds a protobuf message with two string fields, type at tag 1 and event at tag 2, and keeps any
 * fields it does not recognise as raw bytes. The companion ADAPTER turns instances into wire bytes
 * and back. The properties are read-only, so Builder and copy are the ways to make a changed
 * instance. An empty string is the default value: the adapter never writes it, and decode leaves a
 * field empty when its tag is absent, so an empty string and a missing field cannot be told apart.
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
import okio.ByteString
import java.io.IOException

class GenericEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  val `type`: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  @JvmField
  val event: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GenericEvent, GenericEvent.Builder>(ADAPTER, unknownFields) {
  /**
   * Passes unknownFields into the builder so that a message rebuilt from it keeps the fields this
   * class did not decode.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.type = type
    builder.event = event
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GenericEvent) return false
    // Unknown fields take part in equality, so two events with the same type and event but
    // different unrecognised bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (event != other.event) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base-class field, and zero means it has not been computed yet, so
    // a hash that works out to zero is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + event.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """type=${sanitize(type)}"""
    result += """event=${sanitize(event)}"""
    return result.joinToString(prefix = "GenericEvent{", separator = ", ", postfix = "}")
  }

  fun copy(
    `type`: String = this.type,
    event: String = this.event,
    unknownFields: ByteString = this.unknownFields,
  ): GenericEvent = GenericEvent(type, event, unknownFields)

  class Builder : Message.Builder<GenericEvent, Builder>() {
    @JvmField
    var type: String = ""

    @JvmField
    var event: String = ""

    override fun build() = GenericEvent(
      type = type,
      event = event,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<GenericEvent> = object : ProtoAdapter<GenericEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      GenericEvent::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.GenericEvent",
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/observability_schema_model.proto"
    ) {
      override fun encodedSize(`value`: GenericEvent): Int {
        var size = value.unknownFields.size
        // This must skip exactly the fields that encode skips, or a length prefix computed from
        // this size will not match the written bytes. For example, type "abc" with an empty event
        // and no unknown fields gives 1 key byte, 1 length byte and 3 bytes of text, so 5.
        if (value.type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.type)
        if (value.event != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.event)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, `value`: GenericEvent) {
        if (value.type != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.type)
        if (value.event != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.event)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun encode(writer: ReverseProtoWriter, `value`: GenericEvent) {
        // The reverse writer fills its buffer from the end, so writing unknown fields first, then
        // tag 2, then tag 1 produces the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.event != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.event)
        if (value.type != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.type)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): GenericEvent {
        var type: String = ""
        var event: String = ""
        // forEachTag returns the bytes collected by readUnknownField. If a known tag appears twice
        // in the input, the later value replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> type = ProtoAdapter.STRING.decode(reader)
            2 -> event = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GenericEvent(
          type = type,
          event = event,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are dropped; type and event are returned unchanged.
      override fun redact(`value`: GenericEvent): GenericEvent = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
