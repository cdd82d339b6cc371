/*
 * Represents the request to disconnect the current reader as a proto3 message that declares no
 * fields. Its only state is unknownFields: decode stores every tag it meets there, and encode
 * writes those bytes back out as they are. An empty request therefore encodes to zero bytes.
 * Equality and hashing depend only on those bytes.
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
 * Request to disconnect the current reader.
 */
class TtpDisconnectReaderRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TtpDisconnectReaderRequest, TtpDisconnectReaderRequest.Builder>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin but callable from Java; the only thing to carry over to the Builder is the
   * unknown bytes.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(unknownFields: ByteString = this.unknownFields): TtpDisconnectReaderRequest =
      TtpDisconnectReaderRequest(unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TtpDisconnectReaderRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Computed on each call from the unknown bytes instead of being cached, so equal requests hash
   * alike.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The list stays empty, so every request prints as TtpDisconnectReaderRequest{} whatever
    // unknown bytes it carries.
    return result.joinToString(prefix = "TtpDisconnectReaderRequest{", separator = ", ", postfix =
        "}")
  }

  public class Builder : Message.Builder<TtpDisconnectReaderRequest, Builder>() {
    /**
     * build() with nothing added gives the empty request, equal to TtpDisconnectReaderRequest().
     */
    public override fun build(): TtpDisconnectReaderRequest = TtpDisconnectReaderRequest(
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TtpDisconnectReaderRequest> = object :
        ProtoAdapter<TtpDisconnectReaderRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      TtpDisconnectReaderRequest::class, 
      "type.googleapis.com/com.stripe.cots.aidlservice.TtpDisconnectReaderRequest", 
      Syntax.PROTO_3, 
      null, 
      "com/stripe/cots/aidlservice/ttp_aidl_service.proto"
    ) {
      // With no declared fields, the size is exactly the length of the preserved bytes, for
      // example 0 for a freshly built request.
      public override fun encodedSize(`value`: TtpDisconnectReaderRequest): Int {
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: TtpDisconnectReaderRequest): Unit {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: TtpDisconnectReaderRequest):
          Unit {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): TtpDisconnectReaderRequest {
        // Every tag counts as unknown, so fields sent by a peer with a newer schema survive a
        // decode and re-encode round trip.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return TtpDisconnectReaderRequest(
          unknownFields = unknownFields
        )
      }

      // Dropping the unknown bytes leaves nothing, so a redacted request always equals the empty
      // one.
      public override fun redact(`value`: TtpDisconnectReaderRequest): TtpDisconnectReaderRequest =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
