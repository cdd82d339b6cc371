/*
 * Models a proto3 response with no declared fields, so its whole content is the unknownFields
 * bytes. Those bytes are read, written, compared and hashed as one unit. newBuilder, copy and the
 * companion ADAPTER all just carry them along, so an empty payload decodes to a value equal to
 * TtpKillAidlServerResponse().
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

public class TtpKillAidlServerResponse(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TtpKillAidlServerResponse, TtpKillAidlServerResponse.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(unknownFields: ByteString = this.unknownFields): TtpKillAidlServerResponse =
      TtpKillAidlServerResponse(
    unknownFields = unknownFields
  )

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TtpKillAidlServerResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Unlike the messages with fields, this hash is not cached; it is taken from the bytes on each
   * call.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * With no declared fields the list stays empty, so the result is TtpKillAidlServerResponse{}
   * whatever unknown bytes are held.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "TtpKillAidlServerResponse{", separator = ", ", postfix =
        "}")
  }

  public class Builder : Message.Builder<TtpKillAidlServerResponse, Builder>() {
    public override fun build(): TtpKillAidlServerResponse = TtpKillAidlServerResponse(buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TtpKillAidlServerResponse> =
        object : ProtoAdapter<TtpKillAidlServerResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      TtpKillAidlServerResponse::class,
      "type.googleapis.com/com.stripe.cots.aidlservice.TtpKillAidlServerResponse",
      Syntax.PROTO_3,
      null,
      "com/stripe/cots/aidlservice/ttp_aidl_service.proto"
    ) {
      // Size is just the unknown byte count, so a default instance encodes to zero bytes.
      public override fun encodedSize(value: TtpKillAidlServerResponse): Int {
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, value: TtpKillAidlServerResponse) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: TtpKillAidlServerResponse) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): TtpKillAidlServerResponse {
        // Every tag is unknown to this type, so readUnknownField keeps each field the sender
        // wrote, and re-encoding writes those bytes back out.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return TtpKillAidlServerResponse(
          unknownFields = unknownFields
        )
      }

      // Redaction clears the unknown bytes, which leaves an empty response.
      public override fun redact(value: TtpKillAidlServerResponse): TtpKillAidlServerResponse =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
