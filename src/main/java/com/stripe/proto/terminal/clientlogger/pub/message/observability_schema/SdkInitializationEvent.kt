/*
 * Defines a proto3 message with one string field, the SDK session id, read and written through the
 * Wire library. The immutable message class is built from, or turned back into, a mutable Builder,
 * and the companion ADAPTER turns it into bytes and back. Fields with unrecognized tags are kept
 * as raw bytes in unknownFields and written out again on encode, so data from a newer schema
 * survives a round trip. An empty id is the proto3 default and is left out of the encoded output.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString
import java.io.IOException

public class SdkInitializationEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "sdkSessionId",
    schemaIndex = 0,
  )
  public val sdk_session_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SdkInitializationEvent, SdkInitializationEvent.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies both the field and the unknown bytes, so calling build() on the result gives a message
   * equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.sdk_session_id = sdk_session_id
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(sdk_session_id: String = this.sdk_session_id, unknownFields: ByteString =
      this.unknownFields): SdkInitializationEvent = SdkInitializationEvent(sdk_session_id,
      unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SdkInitializationEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (sdk_session_id != other.sdk_session_id) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class, and zero means not yet computed. A hash that truly
    // comes out as zero is therefore recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + sdk_session_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """sdk_session_id=${sanitize(sdk_session_id)}"""
    return result.joinToString(prefix = "SdkInitializationEvent{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<SdkInitializationEvent, Builder>() {
    @JvmField
    public var sdk_session_id: String = ""

    /**
     * Attaches any unknown fields collected on the builder, so newBuilder().build() keeps them.
     */
    override fun build(): SdkInitializationEvent = SdkInitializationEvent(sdk_session_id,
        buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SdkInitializationEvent> = object :
        ProtoAdapter<SdkInitializationEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      SdkInitializationEvent::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.SdkInitializationEvent",
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/event_data.proto"
    ) {
      override fun encodedSize(`value`: SdkInitializationEvent): Int {
        var size = value.unknownFields.size
        // This must count exactly the bytes that encode writes, so it uses the same empty-string
        // test. An empty id adds nothing, and the size is then just the unknown bytes.
        if (value.sdk_session_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.sdk_session_id)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, `value`: SdkInitializationEvent) {
        if (value.sdk_session_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.sdk_session_id)
        // Unknown fields are written after the known field.
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun encode(writer: ReverseProtoWriter, `value`: SdkInitializationEvent) {
        // ReverseProtoWriter fills its output from the end, so writing unknown fields first puts
        // them last, the same order the forward encode uses.
        writer.writeBytes(value.unknownFields)
        if (value.sdk_session_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.sdk_session_id)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): SdkInitializationEvent {
        var sdk_session_id: String = ""
        // If tag 1 appears more than once, the last value wins. Any other tag is kept as an
        // unknown field, and forEachTag returns those bytes when the message ends.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> sdk_session_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SdkInitializationEvent(
          sdk_session_id = sdk_session_id,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are dropped, because the session id has no redaction marking and is
      // kept.
      override fun redact(`value`: SdkInitializationEvent): SdkInitializationEvent = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
