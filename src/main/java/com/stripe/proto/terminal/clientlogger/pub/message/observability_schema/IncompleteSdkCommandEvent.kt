/*
 * Holds a protobuf message with one string field, command at tag 1, and keeps unrecognised fields
 * as raw bytes so they survive a decode and re-encode. The companion ADAPTER converts between
 * instances and wire bytes. The property is read-only, so Builder and copy are the ways to make an
 * altered instance. An empty command is the default: encoding omits it, and decoding leaves it
 * empty when tag 1 is absent.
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

class IncompleteSdkCommandEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  val command: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<IncompleteSdkCommandEvent, IncompleteSdkCommandEvent.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies the unknown fields along with command, so a message built from this builder keeps bytes
   * that were not decoded.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.command = command
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IncompleteSdkCommandEvent) return false
    // The unrecognised bytes are compared as well, so two events with equal commands but different
    // unknown fields are unequal.
    if (unknownFields != other.unknownFields) return false
    if (command != other.command) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in the base-class field, with zero meaning not yet computed, so a hash
    // that is itself zero is recomputed each time.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + command.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """command=${sanitize(command)}"""
    return result.joinToString(prefix = "IncompleteSdkCommandEvent{", separator = ", ", postfix = "}")
  }

  fun copy(
    command: String = this.command,
    unknownFields: ByteString = this.unknownFields,
  ): IncompleteSdkCommandEvent = IncompleteSdkCommandEvent(command, unknownFields)

  class Builder : Message.Builder<IncompleteSdkCommandEvent, Builder>() {
    @JvmField
    var command: String = ""

    override fun build() = IncompleteSdkCommandEvent(
      command = command,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<IncompleteSdkCommandEvent> = object : ProtoAdapter<IncompleteSdkCommandEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      IncompleteSdkCommandEvent::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.IncompleteSdkCommandEvent",
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/event_data.proto"
    ) {
      override fun encodedSize(`value`: IncompleteSdkCommandEvent): Int {
        var size = value.unknownFields.size
        // An empty command adds nothing. The command "open" adds 1 key byte, 1 length byte and 4
        // bytes of text, so 6. This must agree with what encode writes, or length-delimited output
        // will be mis-sized.
        if (value.command != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.command)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, `value`: IncompleteSdkCommandEvent) {
        if (value.command != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.command)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun encode(writer: ReverseProtoWriter, `value`: IncompleteSdkCommandEvent) {
        // The reverse writer builds its output back to front, so the unknown fields are written
        // before command to end up after it, which matches the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.command != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.command)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): IncompleteSdkCommandEvent {
        var command: String = ""
        // Tags other than 1 are read by readUnknownField and gathered into the returned bytes. If
        // tag 1 appears more than once, the last value is kept.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> command = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return IncompleteSdkCommandEvent(
          command = command,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are cleared; command is kept as it is.
      override fun redact(`value`: IncompleteSdkCommandEvent): IncompleteSdkCommandEvent = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
