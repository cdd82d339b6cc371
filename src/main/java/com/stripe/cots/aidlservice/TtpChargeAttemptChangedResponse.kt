/*
 * Holds a proto3 message with no declared fields, so its only content is the unknown bytes kept
 * from decoding. The companion ADAPTER writes those bytes back unchanged, reads every tag into
 * them, and redact empties them. Equality, hashing, copy and Builder all depend on those bytes
 * alone.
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

class TtpChargeAttemptChangedResponse(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TtpChargeAttemptChangedResponse, TtpChargeAttemptChangedResponse.Builder>(ADAPTER,
    unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(unknownFields: ByteString = this.unknownFields): TtpChargeAttemptChangedResponse =
      TtpChargeAttemptChangedResponse(unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TtpChargeAttemptChangedResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Unlike the request, this hash is not cached; it is just the unknown bytes' hash, which matches
   * equals.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Unknown bytes are never shown, so every instance prints the same text.
   */
  override fun toString(): String = "TtpChargeAttemptChangedResponse{}"

  public class Builder :
      Message.Builder<TtpChargeAttemptChangedResponse,
      TtpChargeAttemptChangedResponse.Builder>() {
    public override fun build(): TtpChargeAttemptChangedResponse =
        TtpChargeAttemptChangedResponse(buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TtpChargeAttemptChangedResponse> = object :
        ProtoAdapter<TtpChargeAttemptChangedResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      TtpChargeAttemptChangedResponse::class, 
      "type.googleapis.com/com.stripe.cots.aidlservice.TtpChargeAttemptChangedResponse", 
      Syntax.PROTO_3, 
      null, 
      "com/stripe/cots/aidlservice/ttp_aidl_service.proto"
    ) {
      public override fun encodedSize(`value`: TtpChargeAttemptChangedResponse): Int {
        // The size is the unknown bytes alone, which is zero for a response built with defaults.
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: TtpChargeAttemptChangedResponse):
          Unit {
        writer.writeBytes(value.unknownFields)
      }

      // With only one write, the reverse and forward encodes give identical bytes.
      public override fun encode(writer: ReverseProtoWriter, `value`: TtpChargeAttemptChangedResponse): Unit {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): TtpChargeAttemptChangedResponse {
        // Every tag goes to readUnknownField, so any field present on the wire is kept and written
        // again on encode.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return TtpChargeAttemptChangedResponse(
          unknownFields = unknownFields
        )
      }

      // Redacting gives a response equal to TtpChargeAttemptChangedResponse() built with defaults.
      public override fun redact(`value`: TtpChargeAttemptChangedResponse):
          TtpChargeAttemptChangedResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
