/*
 * Models a proto3 request that names a payment method type and carries that method's raw bytes and
 * a restartable flag, and converts it to and from protobuf bytes with Wire. The immutable message
 * is created directly, via copy, or through Builder, and newBuilder seeds a Builder from an
 * existing message. On decode, ADAPTER reads tags into locals that start at the defaults. On
 * encode it skips every field equal to its default, a rule encodedSize must mirror so the size
 * matches the output. Tags it does not recognise travel along as unknownFields and are written
 * after the known fields.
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

/**
 * Every field is OMIT_IDENTITY, so an empty type, empty data or false flag never reaches the wire,
 * and a receiver cannot tell it from a field that was never set.
 */
class TtpHandleNonCardPaymentMethodConfirmationRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  val paymentMethodType: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  @JvmField
  val paymentMethodData: ByteString = ByteString.EMPTY,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  @JvmField
  val transactionIsRestartable: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TtpHandleNonCardPaymentMethodConfirmationRequest, TtpHandleNonCardPaymentMethodConfirmationRequest.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.paymentMethodType = paymentMethodType
    builder.paymentMethodData = paymentMethodData
    builder.transactionIsRestartable = transactionIsRestartable
    // Without this step, unrecognised tags would be lost when the builder is built again.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TtpHandleNonCardPaymentMethodConfirmationRequest) return false
    // ByteString equality compares contents, so two messages holding separately created but
    // identical payment data are equal.
    if (unknownFields != other.unknownFields) return false
    if (paymentMethodType != other.paymentMethodType) return false
    if (paymentMethodData != other.paymentMethodData) return false
    if (transactionIsRestartable != other.transactionIsRestartable) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is computed once and stored in Message's cache field. Because 0 also marks "not yet
    // computed", a true hash of 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + paymentMethodType.hashCode()
      result = result * 37 + paymentMethodData.hashCode()
      result = result * 37 + transactionIsRestartable.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """paymentMethodType=${sanitize(paymentMethodType)}"""
    // The payment data is printed through ByteString's own toString rather than through sanitize,
    // unlike the type string above.
    result += """paymentMethodData=$paymentMethodData"""
    result += "transactionIsRestartable=$transactionIsRestartable"
    return result.joinToString(
      prefix = "TtpHandleNonCardPaymentMethodConfirmationRequest{",
      separator = ", ",
      postfix = "}",
    )
  }

  /**
   * Each parameter defaults to the current value, so copy(transactionIsRestartable = true) returns
   * a new message that differs only in the flag, with the same type, data and unknown fields.
   */
  fun copy(
    paymentMethodType: String = this.paymentMethodType,
    paymentMethodData: ByteString = this.paymentMethodData,
    transactionIsRestartable: Boolean = this.transactionIsRestartable,
    unknownFields: ByteString = this.unknownFields,
  ): TtpHandleNonCardPaymentMethodConfirmationRequest = TtpHandleNonCardPaymentMethodConfirmationRequest(
      paymentMethodType, paymentMethodData, transactionIsRestartable, unknownFields)

  class Builder : Message.Builder<TtpHandleNonCardPaymentMethodConfirmationRequest, Builder>() {
    // These are declared in a different order from the constructor, which does not matter because
    // build passes each one by name.
    @JvmField
    var transactionIsRestartable: Boolean = false

    @JvmField
    var paymentMethodType: String = ""

    @JvmField
    var paymentMethodData: ByteString = ByteString.EMPTY

    override fun build(): TtpHandleNonCardPaymentMethodConfirmationRequest = TtpHandleNonCardPaymentMethodConfirmationRequest(
      paymentMethodType = paymentMethodType,
      paymentMethodData = paymentMethodData,
      transactionIsRestartable = transactionIsRestartable,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<TtpHandleNonCardPaymentMethodConfirmationRequest> = object : ProtoAdapter<TtpHandleNonCardPaymentMethodConfirmationRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      TtpHandleNonCardPaymentMethodConfirmationRequest::class,
      "type.googleapis.com/com.stripe.cots.aidlservice.TtpHandleNonCardPaymentMethodConfirmationRequest",
      Syntax.PROTO_3,
      null,
      "com/stripe/cots/aidlservice/ttp_aidl_service.proto"
    ) {
      // For example, type "abc" costs 5 bytes (key, length, 3 chars), 3 bytes of data cost another
      // 5, and a true flag costs 2, for 12 in all. An all-default message with no unknown fields
      // has size 0 and encodes to no bytes.
      override fun encodedSize(value: TtpHandleNonCardPaymentMethodConfirmationRequest): Int {
        var size = value.unknownFields.size
        if (value.paymentMethodType != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.paymentMethodType)
        if (value.paymentMethodData != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.paymentMethodData)
        if (value.transactionIsRestartable != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.transactionIsRestartable)
        return size
      }

      override fun encode(writer: ProtoWriter, value: TtpHandleNonCardPaymentMethodConfirmationRequest) {
        if (value.paymentMethodType != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.paymentMethodType)
        if (value.paymentMethodData != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.paymentMethodData)
        if (value.transactionIsRestartable != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.transactionIsRestartable)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds output from the end, so the steps run in mirror order: unknown
      // fields, then tags 3, 2 and 1. The finished bytes then match the forward encode exactly.
      override fun encode(writer: ReverseProtoWriter, value: TtpHandleNonCardPaymentMethodConfirmationRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.transactionIsRestartable != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.transactionIsRestartable)
        if (value.paymentMethodData != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.paymentMethodData)
        if (value.paymentMethodType != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.paymentMethodType)
      }

      override fun decode(reader: ProtoReader): TtpHandleNonCardPaymentMethodConfirmationRequest {
        var paymentMethodType: String = ""
        var paymentMethodData: ByteString = ByteString.EMPTY
        var transactionIsRestartable: Boolean = false
        // Each known tag overwrites its local, so a repeated tag keeps its last value. Absent tags
        // leave the empty or false defaults, and any other tag is collected into unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> paymentMethodType = ProtoAdapter.STRING.decode(reader)
            2 -> paymentMethodData = ProtoAdapter.BYTES.decode(reader)
            3 -> transactionIsRestartable = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TtpHandleNonCardPaymentMethodConfirmationRequest(
          paymentMethodType = paymentMethodType,
          paymentMethodData = paymentMethodData,
          transactionIsRestartable = transactionIsRestartable,
          unknownFields = unknownFields
        )
      }

      // Redaction removes only unknown fields, so the payment type, payment data and flag all come
      // back unchanged in the result.
      override fun redact(value: TtpHandleNonCardPaymentMethodConfirmationRequest): TtpHandleNonCardPaymentMethodConfirmationRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
