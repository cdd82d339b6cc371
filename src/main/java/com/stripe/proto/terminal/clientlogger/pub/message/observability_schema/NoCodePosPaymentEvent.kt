/*
 * NoCodePosPaymentEvent is an immutable proto3 message that records a payment event: its stage,
 * payment method type, amount, currency and error code. The Builder is the mutable path for
 * constructing it, and copy() derives a changed instance in one call. ADAPTER converts between the
 * message and protobuf bytes. On encode, any field holding its default (STAGE_UNSPECIFIED, empty
 * string, 0) is omitted. Bytes for tags this class does not know survive decode, copy, the builder
 * and encode as unknownFields; only redact discards them.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.observability_schema

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Payment lifecycle event for NoCode POS transactions.
 */
class NoCodePosPaymentEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.NoCodePosPaymentEvent${'$'}Stage#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  @JvmField
  val stage: Stage = NoCodePosPaymentEvent.Stage.STAGE_UNSPECIFIED,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "paymentMethodType",
    schemaIndex = 1
  )
  @JvmField
  val payment_method_type: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  @JvmField
  val amount: Long = 0L,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  @JvmField
  val currency: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "errorCode",
    schemaIndex = 4
  )
  @JvmField
  val error_code: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<NoCodePosPaymentEvent, NoCodePosPaymentEvent.Builder>(ADAPTER, unknownFields) {
  /**
   * Every known field and the unknown-field bytes are carried over, so build() on an untouched
   * builder yields an instance equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.stage = stage
    builder.payment_method_type = payment_method_type
    builder.amount = amount
    builder.currency = currency
    builder.error_code = error_code
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each parameter defaults to the current value, so only the named arguments change; for example,
   * copy(stage = Stage.STAGE_FAILED) keeps the amount, currency and unknown fields.
   */
  fun copy(
    stage: Stage = this.stage,
    payment_method_type: String = this.payment_method_type,
    amount: Long = this.amount,
    currency: String = this.currency,
    error_code: String = this.error_code,
    unknownFields: ByteString = this.unknownFields,
  ): NoCodePosPaymentEvent = NoCodePosPaymentEvent(stage, payment_method_type, amount, currency,
      error_code, unknownFields)

  /**
   * The unknown-field bytes take part in equality, so two events with identical known fields but
   * different unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NoCodePosPaymentEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (stage != other.stage) return false
    if (payment_method_type != other.payment_method_type) return false
    if (amount != other.amount) return false
    if (currency != other.currency) return false
    if (error_code != other.error_code) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, and 0 means it has not been computed
    // yet; a hash that really comes out as 0 is therefore recomputed on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The fields are folded in the same fixed order on every call (result * 37 + next field), so
      // equal messages always produce equal hashes.
      result = result * 37 + stage.hashCode()
      result = result * 37 + payment_method_type.hashCode()
      result = result * 37 + amount.hashCode()
      result = result * 37 + currency.hashCode()
      result = result * 37 + error_code.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """stage=$stage"""
    // The string fields go through Wire's sanitize before joining, while stage and amount are
    // printed as is.
    result += """payment_method_type=${sanitize(payment_method_type)}"""
    result += """amount=$amount"""
    result += """currency=${sanitize(currency)}"""
    result += """error_code=${sanitize(error_code)}"""
    return result.joinToString(prefix = "NoCodePosPaymentEvent{", separator = ", ", postfix = "}")
  }

  /**
   * The builder's defaults equal the constructor defaults. Unknown bytes added with
   * addUnknownFields are attached by build() through buildUnknownFields().
   */
  class Builder : Message.Builder<NoCodePosPaymentEvent, Builder>() {
    @JvmField
    var stage: Stage = NoCodePosPaymentEvent.Stage.STAGE_UNSPECIFIED

    @JvmField
    var payment_method_type: String = ""

    @JvmField
    var amount: Long = 0L

    @JvmField
    var currency: String = ""

    @JvmField
    var error_code: String = ""

    override fun build(): NoCodePosPaymentEvent = NoCodePosPaymentEvent(
      stage = stage,
      payment_method_type = payment_method_type,
      amount = amount,
      currency = currency,
      error_code = error_code,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * Each constant's value is the number sent on the wire. Value 0 is the proto3 default, so an
   * event with STAGE_UNSPECIFIED carries no tag 1 at all.
   */
  enum class Stage(
    override val value: Int
  ) : WireEnum {
    STAGE_UNSPECIFIED(0),

    STAGE_INITIATED(1),

    STAGE_SUCCEEDED(2),

    STAGE_FAILED(3),

    STAGE_CANCELLED(4),
    ;

    companion object {
      /**
       * If fromValue returns null, the EnumAdapter cannot map the number and throws
       * EnumConstantNotFoundException, which decode catches for tag 1.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<Stage> = object : EnumAdapter<Stage>(
          Stage::class, Syntax.PROTO_3, STAGE_UNSPECIFIED) {
        override fun fromValue(`value`: Int): Stage? = Stage.fromValue(value)
      }

      @JvmStatic
      fun fromValue(`value`: Int): Stage? = when (value) {
        0 -> STAGE_UNSPECIFIED
        1 -> STAGE_INITIATED
        2 -> STAGE_SUCCEEDED
        3 -> STAGE_FAILED
        4 -> STAGE_CANCELLED
        else -> null
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<NoCodePosPaymentEvent> = object :
        ProtoAdapter<NoCodePosPaymentEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      NoCodePosPaymentEvent::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.NoCodePosPaymentEvent", 
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/event_data.proto"
    ) {
      // This size must match what encode writes, so the same default checks skip the same fields.
      // For example, an event whose only set field is amount = 1500 needs one key byte plus two
      // varint bytes, 3 bytes in all.
      override fun encodedSize(`value`: NoCodePosPaymentEvent): Int {
        var size = value.unknownFields.size
        if (value.stage != NoCodePosPaymentEvent.Stage.STAGE_UNSPECIFIED) size +=
            Stage.ADAPTER.encodedSizeWithTag(1, value.stage)
        if (value.payment_method_type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.payment_method_type)
        if (value.amount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.amount)
        if (value.currency != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.currency)
        if (value.error_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5,
            value.error_code)
        return size
      }

      // Known fields are written in ascending tag order, followed by the preserved unknown bytes.
      override fun encode(writer: ProtoWriter, `value`: NoCodePosPaymentEvent) {
        if (value.stage != NoCodePosPaymentEvent.Stage.STAGE_UNSPECIFIED) Stage.ADAPTER.encodeWithTag(writer, 1, value.stage)
        if (value.payment_method_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.payment_method_type)
        if (value.amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.amount)
        if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.currency)
        if (value.error_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.error_code)
        writer.writeBytes(value.unknownFields)
      }

      // The ReverseProtoWriter fills its buffer from the end, so the steps run in reverse order:
      // unknown bytes first, tag 1 last. The output has the same layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: NoCodePosPaymentEvent) {
        writer.writeBytes(value.unknownFields)
        if (value.error_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.error_code)
        if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.currency)
        if (value.amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.amount)
        if (value.payment_method_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.payment_method_type)
        if (value.stage != NoCodePosPaymentEvent.Stage.STAGE_UNSPECIFIED) Stage.ADAPTER.encodeWithTag(writer, 1, value.stage)
      }

      // Locals start at the defaults, so a field missing from the input keeps its default. If a
      // tag occurs more than once, the last value read wins.
      override fun decode(reader: ProtoReader): NoCodePosPaymentEvent {
        var stage: Stage = NoCodePosPaymentEvent.Stage.STAGE_UNSPECIFIED
        var payment_method_type: String = ""
        var amount: Long = 0L
        var currency: String = ""
        var error_code: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              stage = Stage.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An unrecognised stage number, such as 9, leaves stage at STAGE_UNSPECIFIED and is
              // kept as a varint unknown field, so encoding writes it out again.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> payment_method_type = ProtoAdapter.STRING.decode(reader)
            3 -> amount = ProtoAdapter.INT64.decode(reader)
            4 -> currency = ProtoAdapter.STRING.decode(reader)
            5 -> error_code = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return NoCodePosPaymentEvent(
          stage = stage,
          payment_method_type = payment_method_type,
          amount = amount,
          currency = currency,
          error_code = error_code,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are removed; the known fields, including amount and error_code,
      // pass through unchanged.
      override fun redact(`value`: NoCodePosPaymentEvent): NoCodePosPaymentEvent =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
