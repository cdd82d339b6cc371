/*
 * Holds an immutable proto3 message with two flags, redacted and malformed, and converts it to and
 * from the protobuf wire format with the Wire library. A flag that is false is never written, so a
 * missing field decodes back to false. The Builder, copy() and the adapter all pass unknownFields
 * along, so unrecognised fields survive decoding and re-encoding, but redact() removes them.
 */
package com.stripe.playground.observability.proto.traces

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField

import okio.ByteString

class RedactionPlaceHolder(
    redacted: Boolean = false,
    malformed: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<RedactionPlaceHolder, RedactionPlaceHolder.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
  )
  @JvmField
  val redacted: Boolean = redacted

  @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
  )
  @JvmField
  val malformed: Boolean = malformed

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.redacted = redacted
    builder.malformed = malformed
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
      redacted: Boolean = this.redacted,
      malformed: Boolean = this.malformed,
      unknownFields: ByteString = this.unknownFields,
  ): RedactionPlaceHolder = RedactionPlaceHolder(redacted, malformed, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RedactionPlaceHolder) return false
    // Unknown bytes take part in equality, just as the two flags do.
    if (unknownFields != other.unknownFields) return false
    if (redacted != other.redacted) return false
    if (malformed != other.malformed) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // A zero cache means not computed yet, so the hash is built from unknown fields and both flags
    // only on first use.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + redacted.hashCode()
      result = result * 37 + malformed.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Both flags are always printed, even when false, e.g. "RedactionPlaceHolder{redacted=true,
    // malformed=false}".
    result += """redacted=$redacted"""
    result += """malformed=$malformed"""
    return result.joinToString(prefix = "RedactionPlaceHolder{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<RedactionPlaceHolder, Builder>() {
    @JvmField
    var redacted: Boolean = false

    @JvmField
    var malformed: Boolean = false

    override fun build(): RedactionPlaceHolder = RedactionPlaceHolder(
        redacted = redacted,
        malformed = malformed,
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RedactionPlaceHolder> = object :
        ProtoAdapter<RedactionPlaceHolder>(
      FieldEncoding.LENGTH_DELIMITED, 
      RedactionPlaceHolder::class, 
      "type.googleapis.com/com.stripe.terminal.redaction.RedactionPlaceHolder", 
      PROTO_3, 
      null, 
      "redaction_placeholder.proto"
    ) {
      override fun encodedSize(value: RedactionPlaceHolder): Int {
        var size = value.unknownFields.size
        // Only true flags add to the size, each with a one-byte key and a one-byte value, so both
        // true with no unknown fields gives 4 bytes and both false gives 0.
        if (value.redacted != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1,
            value.redacted)
        if (value.malformed != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2,
            value.malformed)
        return size
      }

      // Tag 1 is written before tag 2, then the unknown bytes, and this order must match what the
      // reverse encoder produces.
      override fun encode(writer: ProtoWriter, value: RedactionPlaceHolder) {
        if (value.redacted != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.redacted)
        if (value.malformed != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.malformed)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: RedactionPlaceHolder) {
        // Writing runs from the end of the buffer, so unknown fields come first here, then tag 2,
        // then tag 1.
        writer.writeBytes(value.unknownFields)
        if (value.malformed != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.malformed)
        if (value.redacted != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.redacted)
      }

      override fun decode(reader: ProtoReader): RedactionPlaceHolder {
        var redacted: Boolean = false
        var malformed: Boolean = false
        // Flags that are not present keep their false default, and a repeated tag overwrites the
        // earlier value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> redacted = ProtoAdapter.BOOL.decode(reader)
            2 -> malformed = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RedactionPlaceHolder(
          redacted = redacted,
          malformed = malformed,
          unknownFields = unknownFields
        )
      }

      // The two flags stay unchanged, and only the unknown fields are cleared.
      override fun redact(`value`: RedactionPlaceHolder): RedactionPlaceHolder = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
