/*
 * Represents a protobuf message with no declared fields, so every byte it carries is kept as
 * unknown fields and written back out unchanged. The Builder and copy rebuild instances from those
 * bytes, while the companion ADAPTER sizes, encodes to forward or reverse writers, decodes and
 * redacts using only that same byte string.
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

class TtpUpdateReaderRequest(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TtpUpdateReaderRequest, TtpUpdateReaderRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * Carries the unknown fields over so that build() returns a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(unknownFields: ByteString = this.unknownFields): TtpUpdateReaderRequest =
      TtpUpdateReaderRequest(unknownFields)

  /**
   * With no declared fields, equality rests solely on the preserved unknown bytes.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TtpUpdateReaderRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Prints none of the unknown bytes, so two unequal messages can render as the same text.
   */
  override fun toString(): String = "TtpUpdateReaderRequest{}"

  class Builder : Message.Builder<TtpUpdateReaderRequest, Builder>() {
    override fun build(): TtpUpdateReaderRequest = TtpUpdateReaderRequest(buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TtpUpdateReaderRequest> = object :
        ProtoAdapter<TtpUpdateReaderRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      TtpUpdateReaderRequest::class,
      "type.googleapis.com/com.stripe.cots.aidlservice.TtpUpdateReaderRequest",
      Syntax.PROTO_3,
      null,
      "com/stripe/cots/aidlservice/ttp_aidl_service.proto"
    ) {
      override fun encodedSize(`value`: TtpUpdateReaderRequest): Int {
        // Size is the raw unknown byte count, so an empty message encodes to zero bytes.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: TtpUpdateReaderRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: TtpUpdateReaderRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): TtpUpdateReaderRequest {
        val token = reader.beginMessage()
        // Reads until nextTag returns -1 at the end of the message; every tag falls to
        // readUnknownField, which keeps its bytes.
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          when (tag) {
            else -> {
              reader.readUnknownField(tag)
            }
          }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return TtpUpdateReaderRequest(
          unknownFields = unknownFields
        )
      }

      // Drops all unknown bytes, leaving an empty message.
      override fun redact(`value`: TtpUpdateReaderRequest): TtpUpdateReaderRequest =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
