/*
 * Models a protobuf message that holds three optional strings under tags 1, 2 and 3, plus any
 * unknown-field bytes. The adapter in the companion object converts between the wire format and
 * instances. Its decode fills local variables tag by tag and then calls the constructor, and its
 * two encode paths write the same fields in opposite orders. Builder, newBuilder and copy carry
 * all four values between instances. equals and hashCode read all four, while toString reads only
 * the strings.
 */
package com.stripe.cots.aidlservice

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

class TtpCaptureAttestationPayloadsResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
  )
  public val debugBindPayload: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
  )
  public val debugAttestPayload: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 2,
  )
  public val debugRotateKeyPayload: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TtpCaptureAttestationPayloadsResponse, TtpCaptureAttestationPayloadsResponse.Builder>(ADAPTER,
    unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.debugBindPayload = debugBindPayload
    builder.debugAttestPayload = debugAttestPayload
    builder.debugRotateKeyPayload = debugRotateKeyPayload
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Two responses whose strings are equal but whose unknown bytes differ are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TtpCaptureAttestationPayloadsResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (debugBindPayload != other.debugBindPayload) return false
    if (debugAttestPayload != other.debugAttestPayload) return false
    if (debugRotateKeyPayload != other.debugRotateKeyPayload) return false
    return true
  }

  public override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field, where zero means not yet computed, so
    // a combination that truly hashes to zero is recomputed on every call; each null string adds 0
    // before the next multiply by 37.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (debugBindPayload?.hashCode() ?: 0)
      result = result * 37 + (debugAttestPayload?.hashCode() ?: 0)
      result = result * 37 + (debugRotateKeyPayload?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null fields are listed, so a response with all three strings null prints as empty
    // braces, and each listed value passes through sanitize first.
    if (debugBindPayload != null) result += """debugBindPayload=${sanitize(debugBindPayload)}"""
    if (debugAttestPayload != null) result += """debugAttestPayload=${sanitize(debugAttestPayload)}"""
    if (debugRotateKeyPayload != null) result += """debugRotateKeyPayload=${sanitize(debugRotateKeyPayload)}"""
    return result.joinToString(prefix = "TtpCaptureAttestationPayloadsResponse{", separator = ", ",
        postfix = "}")
  }

  public fun copy(
    debugBindPayload: String? = this.debugBindPayload,
    debugAttestPayload: String? = this.debugAttestPayload,
    debugRotateKeyPayload: String? = this.debugRotateKeyPayload,
    unknownFields: ByteString = this.unknownFields,
  ): TtpCaptureAttestationPayloadsResponse = TtpCaptureAttestationPayloadsResponse(
    debugBindPayload, debugAttestPayload, debugRotateKeyPayload, unknownFields)

  public class Builder : Message.Builder<TtpCaptureAttestationPayloadsResponse, Builder>() {
    // Builder fields start null, so build() on a fresh builder yields a message with no strings
    // set.
    public var debugBindPayload: String? = null

    public var debugAttestPayload: String? = null

    public var debugRotateKeyPayload: String? = null

    override fun build(): TtpCaptureAttestationPayloadsResponse =
        TtpCaptureAttestationPayloadsResponse(debugBindPayload, debugAttestPayload,
        debugRotateKeyPayload, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TtpCaptureAttestationPayloadsResponse> = object :
        ProtoAdapter<TtpCaptureAttestationPayloadsResponse>(
      FieldEncoding.LENGTH_DELIMITED, TtpCaptureAttestationPayloadsResponse::class,
          "type.googleapis.com/com.stripe.cots.aidlservice.TtpCaptureAttestationPayloadsResponse",
          Syntax.PROTO_3, null, "com/stripe/cots/aidlservice/ttp_aidl_service.proto") {
      // Adds the unknown byte count to each tagged string's size. A null string adds nothing,
      // which matches encode skipping it.
      override fun encodedSize(`value`: TtpCaptureAttestationPayloadsResponse): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.debugBindPayload)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.debugAttestPayload)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.debugRotateKeyPayload)
        return size
      }

      // Forward writing emits tags in ascending order, then the unknown bytes.
      override fun encode(writer: ProtoWriter, `value`: TtpCaptureAttestationPayloadsResponse) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.debugBindPayload)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.debugAttestPayload)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.debugRotateKeyPayload)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end backwards, so these calls run opposite to
      // the forward encode and give the same byte order: tag 1, then 2, then 3, then the unknown
      // bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: TtpCaptureAttestationPayloadsResponse) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.debugRotateKeyPayload)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.debugAttestPayload)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.debugBindPayload)
      }

      override fun decode(reader: ProtoReader): TtpCaptureAttestationPayloadsResponse {
        var debugBindPayload: String? = null
        var debugAttestPayload: String? = null
        var debugRotateKeyPayload: String? = null
        // forEachTag runs the block once per field read and returns the bytes that
        // readUnknownField collected for unmatched tags. If a tag repeats, the later string
        // replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> debugBindPayload = ProtoAdapter.STRING.decode(reader)
            2 -> debugAttestPayload = ProtoAdapter.STRING.decode(reader)
            3 -> debugRotateKeyPayload = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TtpCaptureAttestationPayloadsResponse(
          debugBindPayload = debugBindPayload,
          debugAttestPayload = debugAttestPayload,
          debugRotateKeyPayload = debugRotateKeyPayload,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps the three strings and clears only the unknown bytes.
      override fun redact(`value`: TtpCaptureAttestationPayloadsResponse): TtpCaptureAttestationPayloadsResponse = `value`.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
