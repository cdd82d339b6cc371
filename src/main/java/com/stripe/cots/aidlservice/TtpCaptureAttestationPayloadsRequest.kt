/*
 * Models a protobuf message with no declared fields, so each instance carries only the
 * unknown-field bytes it was decoded or built with. The Wire adapter in the companion object reads
 * every tag into those bytes and writes them back unchanged, so fields from a newer schema survive
 * a decode and re-encode round trip. newBuilder, copy and Builder.build pass that one value
 * between instances, and equality and hashing depend on it alone.
 */
package com.stripe.cots.aidlservice

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax

import okio.ByteString

class TtpCaptureAttestationPayloadsRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TtpCaptureAttestationPayloadsRequest, TtpCaptureAttestationPayloadsRequest.Builder>(ADAPTER,
    unknownFields) {
  /**
   * Seeds the builder with the current unknown bytes so that build() returns an equal message.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(unknownFields: ByteString = this.unknownFields):
      TtpCaptureAttestationPayloadsRequest = TtpCaptureAttestationPayloadsRequest(unknownFields)

  /**
   * With no declared fields, two requests are equal exactly when their unknown-field bytes match.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TtpCaptureAttestationPayloadsRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Prints fixed text and never shows the unknown bytes.
   */
  override fun toString(): String {
    return "TtpCaptureAttestationPayloadsRequest{}"
  }

  public class Builder : Message.Builder<TtpCaptureAttestationPayloadsRequest, Builder>() {
    override fun build(): TtpCaptureAttestationPayloadsRequest =
        TtpCaptureAttestationPayloadsRequest(
      buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TtpCaptureAttestationPayloadsRequest> = object :
        ProtoAdapter<TtpCaptureAttestationPayloadsRequest>(
      FieldEncoding.LENGTH_DELIMITED, TtpCaptureAttestationPayloadsRequest::class,
          "type.googleapis.com/com.stripe.cots.aidlservice.TtpCaptureAttestationPayloadsRequest",
          Syntax.PROTO_3, null, "com/stripe/cots/aidlservice/ttp_aidl_service.proto") {
      // The size is just the unknown byte count, so an empty request encodes to zero bytes.
      override fun encodedSize(`value`: TtpCaptureAttestationPayloadsRequest): Int = `value`.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: TtpCaptureAttestationPayloadsRequest) {
        writer.writeBytes(`value`.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: TtpCaptureAttestationPayloadsRequest) {
        writer.writeBytes(`value`.unknownFields)
      }

      override fun decode(reader: ProtoReader): TtpCaptureAttestationPayloadsRequest {
        // Every tag goes to the unknown-field buffer, and its collected bytes become the message's
        // only content.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return TtpCaptureAttestationPayloadsRequest(
          unknownFields = unknownFields
        )
      }

      // Redaction drops the unknown bytes and leaves an empty request.
      override fun redact(`value`: TtpCaptureAttestationPayloadsRequest): TtpCaptureAttestationPayloadsRequest = `value`.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
