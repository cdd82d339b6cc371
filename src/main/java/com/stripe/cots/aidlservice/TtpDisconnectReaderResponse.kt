/*
 * Represents the reply to a disconnect-reader request as a proto3 message that declares no fields,
 * so receiving one signals the outcome without carrying data. The ADAPTER treats every decoded tag
 * as unknown and writes those bytes back out as they are. That lets fields from a newer peer pass
 * through unchanged. Equality, hashing and copy all depend only on those bytes.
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

/**
 * Response to DisconnectReaderRequest.
 */
class TtpDisconnectReaderResponse(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TtpDisconnectReaderResponse, TtpDisconnectReaderResponse.Builder>(ADAPTER,
    unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin and kept for Java callers; the new Builder gets the preserved unknown bytes
   * so a rebuilt response encodes identically.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(unknownFields: ByteString = this.unknownFields): TtpDisconnectReaderResponse =
      TtpDisconnectReaderResponse(unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TtpDisconnectReaderResponse) return false
    // Two responses are equal exactly when their unrecognized bytes match byte for byte.
    if (unknownFields != other.unknownFields) return false
    return true
  }

  public override fun hashCode(): Int = unknownFields.hashCode()

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Nothing is ever added to the list, so the text is always TtpDisconnectReaderResponse{} and
    // unknown bytes are never printed.
    return result.joinToString(prefix = "TtpDisconnectReaderResponse{", separator = ", ", postfix =
        "}")
  }

  public class Builder : Message.Builder<TtpDisconnectReaderResponse, Builder>() {
    /**
     * buildUnknownFields returns what was added through the Builder, or nothing, which gives the
     * empty response.
     */
    public override fun build(): TtpDisconnectReaderResponse = TtpDisconnectReaderResponse(
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TtpDisconnectReaderResponse> = object :
        ProtoAdapter<TtpDisconnectReaderResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      TtpDisconnectReaderResponse::class, 
      "type.googleapis.com/com.stripe.cots.aidlservice.TtpDisconnectReaderResponse", 
      Syntax.PROTO_3, 
      null, 
      "com/stripe/cots/aidlservice/ttp_aidl_service.proto"
    ) {
      // Encoded size equals the number of preserved bytes; a default response takes zero bytes on
      // the wire.
      public override fun encodedSize(`value`: TtpDisconnectReaderResponse): Int {
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: TtpDisconnectReaderResponse): Unit {
        writer.writeBytes(value.unknownFields)
      }

      // Forward and reverse writers produce the same output here because the unknown bytes are the
      // only thing written.
      public override fun encode(writer: ReverseProtoWriter,
          `value`: TtpDisconnectReaderResponse): Unit {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): TtpDisconnectReaderResponse {
        // readUnknownField is applied to every tag, so nothing in the payload is interpreted and
        // all of it is kept.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return TtpDisconnectReaderResponse(
          unknownFields = unknownFields
        )
      }

      // After redaction no bytes remain, so the result equals TtpDisconnectReaderResponse() for
      // any input.
      public override fun redact(`value`: TtpDisconnectReaderResponse):
          TtpDisconnectReaderResponse = value.copy(unknownFields = ByteString.EMPTY)
    }

    /**
     * A fixed serial version for the Serializable Message base, so serialized instances stay
     * readable as long as the class shape stays the same.
     */
    private const val serialVersionUID: Long = 0L
  }
}
