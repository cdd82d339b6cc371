/*
 * Models a proto3 message with one boolean field, canceled, plus raw bytes for any fields it does
 * not recognize. Instances are immutable: changes go through copy, or through newBuilder, where
 * the Builder is edited and build() returns a new instance. The companion ADAPTER does all wire
 * encoding and decoding. A false canceled is left out of the output, so an empty payload decodes
 * to canceled = false.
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
import okio.ByteString

public class TtpHandleNonCardPaymentMethodConfirmationResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  public val canceled: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TtpHandleNonCardPaymentMethodConfirmationResponse,
    TtpHandleNonCardPaymentMethodConfirmationResponse.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies unknownFields into the builder so a round trip through Builder keeps bytes this class
   * does not recognize.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.canceled = canceled
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(canceled: Boolean = this.canceled, unknownFields: ByteString = this.unknownFields): TtpHandleNonCardPaymentMethodConfirmationResponse = TtpHandleNonCardPaymentMethodConfirmationResponse(
    canceled = canceled,
    unknownFields = unknownFields
  )

  /**
   * Unknown field bytes count toward equality, so two responses with the same canceled value but
   * different unrecognized payloads are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TtpHandleNonCardPaymentMethodConfirmationResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (canceled != other.canceled) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed; a hash
    // that really is 0 is just recomputed on each call. For canceled = true the result is
    // unknownFields.hashCode() * 37 + 1231.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + canceled.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """canceled=$canceled"""
    return result.joinToString(prefix = "TtpHandleNonCardPaymentMethodConfirmationResponse{", separator = ", ", postfix = "}")
  }

  public class Builder :
      Message.Builder<TtpHandleNonCardPaymentMethodConfirmationResponse, Builder>() {
    @JvmField
    public var canceled: Boolean = false

    public override fun build(): TtpHandleNonCardPaymentMethodConfirmationResponse =
        TtpHandleNonCardPaymentMethodConfirmationResponse(canceled, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TtpHandleNonCardPaymentMethodConfirmationResponse> =
        object : ProtoAdapter<TtpHandleNonCardPaymentMethodConfirmationResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      TtpHandleNonCardPaymentMethodConfirmationResponse::class,
      "type.googleapis.com/com.stripe.cots.aidlservice.TtpHandleNonCardPaymentMethodConfirmationResponse",
      Syntax.PROTO_3,
      null,
      "com/stripe/cots/aidlservice/ttp_aidl_service.proto"
    ) {
      // Size is the unknown bytes plus, only when canceled is true, one key byte for tag 1 and one
      // value byte: 2 bytes with no unknown fields, 0 when false.
      public override fun encodedSize(value: TtpHandleNonCardPaymentMethodConfirmationResponse):
          Int {
        var size = value.unknownFields.size
        if (value.canceled != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.canceled)
        return size
      }

      public override fun encode(writer: ProtoWriter,
          value: TtpHandleNonCardPaymentMethodConfirmationResponse) {
        if (value.canceled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.canceled)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter,
          value: TtpHandleNonCardPaymentMethodConfirmationResponse) {
        // ReverseProtoWriter fills its buffer from the end, so writing unknown fields first places
        // tag 1 ahead of them in the final bytes, the same order the forward encode gives.
        writer.writeBytes(value.unknownFields)
        if (value.canceled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.canceled)
      }

      public override fun decode(reader: ProtoReader): TtpHandleNonCardPaymentMethodConfirmationResponse {
        var canceled: Boolean = false
        // forEachTag walks every field and returns the bytes kept by readUnknownField; if tag 1
        // appears more than once, the last value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> canceled = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TtpHandleNonCardPaymentMethodConfirmationResponse(
          canceled = canceled,
          unknownFields = unknownFields
        )
      }

      // Redaction strips only the unknown fields; canceled is kept as is.
      public override fun redact(value: TtpHandleNonCardPaymentMethodConfirmationResponse):
          TtpHandleNonCardPaymentMethodConfirmationResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
