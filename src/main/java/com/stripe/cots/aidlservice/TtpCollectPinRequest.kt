/*
 * Holds a payment amount (unsigned 64-bit, kept in a Long) and a currency string as an immutable
 * proto3 message for the Wire runtime. Changes go through Builder, which newBuilder seeds from an
 * existing instance and build turns back into a new message. The companion ADAPTER turns bytes
 * into instances and back: decoding keeps tags it does not know as unknownFields, and encoding
 * writes those bytes back out after the known fields. Default values (0 and the empty string) are
 * never written, so a message at defaults encodes to just its unknown fields.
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

public class TtpCollectPinRequest(
  amount: Long = 0L,
  currency: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TtpCollectPinRequest, TtpCollectPinRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * The amount to be charged for this payment.
   */
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  public val amount: Long = amount

  /**
   * Currency of the amount.
   */
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  @JvmField
  public val currency: String = currency

  /**
   * Copies the unknown fields too, so newBuilder().build() keeps tags this type cannot read and
   * re-encodes them unchanged.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.amount = amount
    builder.currency = currency
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    amount: Long = this.amount,
    currency: String = this.currency,
    unknownFields: ByteString = this.unknownFields,
  ): TtpCollectPinRequest = TtpCollectPinRequest(amount, currency, unknownFields)

  /**
   * unknownFields take part in equality, so two messages with equal amount and currency but
   * different unrecognised tags are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TtpCollectPinRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (amount != other.amount) return false
    if (currency != other.currency) return false
    return true
  }

  /**
   * The hash is cached in the superclass field, with 0 meaning not yet computed; a message whose
   * hash really is 0 recomputes it on every call.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + amount.hashCode()
      result = result * 37 + currency.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """amount=$amount"""
    result += """currency=${sanitize(currency)}"""
    return result.joinToString(prefix = "TtpCollectPinRequest{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<TtpCollectPinRequest, Builder>() {
    @JvmField
    public var amount: Long = 0L

    @JvmField
    public var currency: String = ""

    public override fun build(): TtpCollectPinRequest = TtpCollectPinRequest(
      amount = amount,
      currency = currency,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TtpCollectPinRequest> = object :
        ProtoAdapter<TtpCollectPinRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      TtpCollectPinRequest::class, 
      "type.googleapis.com/com.stripe.cots.aidlservice.TtpCollectPinRequest", 
      Syntax.PROTO_3, 
      null, 
      "com/stripe/cots/aidlservice/ttp_aidl_service.proto"
    ) {
      public override fun decode(reader: ProtoReader): TtpCollectPinRequest {
        var amount: Long = 0L
        var currency: String = ""
        // Fields absent from the input keep their defaults of 0 and the empty string, and a
        // repeated tag overwrites the earlier value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A UINT64 value above Long.MAX_VALUE arrives as a negative Long, since Kotlin has no
            // unsigned type here.
            1 -> amount = ProtoAdapter.UINT64.decode(reader)
            2 -> currency = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TtpCollectPinRequest(
          amount = amount,
          currency = currency,
          unknownFields = unknownFields
        )
      }

      public override fun encodedSize(`value`: TtpCollectPinRequest): Int {
        var size = value.unknownFields.size
        // This must skip the same default values that encode skips, or the length prefix written
        // for this message will not match its bytes.
        if (value.amount != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.amount)
        if (value.currency != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.currency)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: TtpCollectPinRequest): Unit {
        if (value.amount != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.amount)
        if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.currency)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields go in opposite order: unknown
      // fields, then tag 2, then tag 1. The result has the same byte layout as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: TtpCollectPinRequest): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.currency)
        if (value.amount != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.amount)
      }

      // Only the unknown fields are cleared; amount and currency carry no redaction marker and are
      // kept.
      public override fun redact(`value`: TtpCollectPinRequest): TtpCollectPinRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
