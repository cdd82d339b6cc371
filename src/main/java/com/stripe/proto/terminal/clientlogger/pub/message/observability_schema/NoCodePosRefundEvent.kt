/*
 * Defines an immutable proto3 message for one refund event (stage, refund and transaction amounts,
 * currency, error code, full-refund flag and optional elapsed milliseconds), plus its Builder, its
 * Stage enum and a ProtoAdapter that converts it to and from bytes. Callers build an instance
 * through the constructor, Builder or copy, and ADAPTER serializes it by skipping every field
 * still at its default, except the nullable milliseconds field, which is written whenever it is
 * non-null. Decoding runs the other way: each known tag overwrites a local default, and
 * unrecognized tags or unknown Stage numbers are kept as unknownFields so re-encoding does not
 * lose them.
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
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import com.squareup.wire.unknownFields
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.NoCodePosRefundEvent.Stage.STAGE_UNSPECIFIED
import okio.ByteString

/**
 * Six of the seven fields use OMIT_IDENTITY, so a default value (UNSPECIFIED, 0, empty string,
 * false) is never written and reads back as that same default; milliseconds_since_transaction has
 * no such label and keeps null apart from 0L.
 */
class NoCodePosRefundEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.NoCodePosRefundEvent${'$'}Stage#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val stage: Stage = STAGE_UNSPECIFIED,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "refundAmount",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val refund_amount: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val currency: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "millisecondsSinceTransaction",
    schemaIndex = 3,
  )
  val milliseconds_since_transaction: Long? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "isFullRefund",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val is_full_refund: Boolean = false,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "errorCode",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  val error_code: String = "",
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "transactionAmount",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  val transaction_amount: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<NoCodePosRefundEvent, NoCodePosRefundEvent.Builder>(ADAPTER, unknownFields) {
  // Copies every field and the retained unknown bytes, so calling build() on the result with no
  // changes produces an instance equal to this one.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.stage = stage
    builder.refund_amount = refund_amount
    builder.currency = currency
    builder.milliseconds_since_transaction = milliseconds_since_transaction
    builder.is_full_refund = is_full_refund
    builder.error_code = error_code
    builder.transaction_amount = transaction_amount
    builder.addUnknownFields(unknownFields())
    return builder
  }

  // Equality includes unknownFields, so two events with the same seven fields but different
  // preserved bytes are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NoCodePosRefundEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (stage != other.stage) return false
    if (refund_amount != other.refund_amount) return false
    if (currency != other.currency) return false
    if (milliseconds_since_transaction != other.milliseconds_since_transaction) return false
    if (is_full_refund != other.is_full_refund) return false
    if (error_code != other.error_code) return false
    if (transaction_amount != other.transaction_amount) return false
    return true
  }

  // Caches the hash in the inherited hashCode field and treats 0 as "not yet computed", so a
  // message whose hash truly comes out as 0 is recomputed on every call.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + stage.hashCode()
      result = result * 37 + refund_amount.hashCode()
      result = result * 37 + currency.hashCode()
      // A null milliseconds value contributes 0 here through Kotlin's nullable hashCode().
      result = result * 37 + milliseconds_since_transaction.hashCode()
      result = result * 37 + is_full_refund.hashCode()
      result = result * 37 + error_code.hashCode()
      result = result * 37 + transaction_amount.hashCode()
      hashCode = result
    }
    return result
  }

  // Builds a single line such as NoCodePosRefundEvent{stage=STAGE_FAILED, refund_amount=500, ...},
  // passing string fields through sanitize and leaving out milliseconds_since_transaction entirely
  // when it is null.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """stage=$stage"""
    result += """refund_amount=$refund_amount"""
    result += """currency=${sanitize(currency)}"""
    if (milliseconds_since_transaction != null) {
      result += """milliseconds_since_transaction=$milliseconds_since_transaction"""
    }
    result += """is_full_refund=$is_full_refund"""
    result += """error_code=${sanitize(error_code)}"""
    result += """transaction_amount=$transaction_amount"""
    return result.joinToString(prefix = "NoCodePosRefundEvent{", separator = ", ", postfix = "}")
  }

  // Any argument left out keeps this instance's current value, so copy(error_code = "") changes
  // only that field and keeps the unknown bytes.
  fun copy(
    stage: Stage = this.stage,
    refund_amount: Long = this.refund_amount,
    currency: String = this.currency,
    milliseconds_since_transaction: Long? = this.milliseconds_since_transaction,
    is_full_refund: Boolean = this.is_full_refund,
    error_code: String = this.error_code,
    transaction_amount: Long = this.transaction_amount,
    unknownFields: ByteString = this.unknownFields,
  ): NoCodePosRefundEvent = NoCodePosRefundEvent(stage, refund_amount, currency,
      milliseconds_since_transaction, is_full_refund, error_code, transaction_amount, unknownFields)

  // Mutable counterpart of the message, with the same defaults as the constructor; fields are
  // plain JVM fields so Java callers can assign them directly.
  class Builder : Message.Builder<NoCodePosRefundEvent, Builder>() {
    @JvmField
    var stage: Stage = STAGE_UNSPECIFIED

    @JvmField
    var refund_amount: Long = 0L

    @JvmField
    var currency: String = ""

    // Left null, this field is omitted on the wire, while 0L is still written because this field
    // has no default to skip.
    @JvmField
    var milliseconds_since_transaction: Long? = null

    @JvmField
    var is_full_refund: Boolean = false

    @JvmField
    var error_code: String = ""

    @JvmField
    var transaction_amount: Long = 0L

    // Hands the collected unknown-field bytes to the new message so they survive a builder round
    // trip.
    override fun build(): NoCodePosRefundEvent = NoCodePosRefundEvent(
      stage = stage,
      refund_amount = refund_amount,
      currency = currency,
      milliseconds_since_transaction = milliseconds_since_transaction,
      is_full_refund = is_full_refund,
      error_code = error_code,
      transaction_amount = transaction_amount,
      unknownFields = buildUnknownFields()
    )
  }

  // Each constant carries its wire number in value; 0 is the proto3 default and is never written
  // by the message adapter.
  enum class Stage(
    override val value: Int,
  ) : WireEnum {
    STAGE_UNSPECIFIED(0),
    STAGE_INITIATED(1),
    STAGE_SUCCEEDED(2),
    STAGE_FAILED(3),
    STAGE_CANCELLED(4);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Stage> = object : EnumAdapter<Stage>(
        Stage::class,
        Syntax.PROTO_3,
        STAGE_UNSPECIFIED
      ) {
        // Returning null here makes EnumAdapter raise EnumConstantNotFoundException, which the
        // message decoder catches for tag 1.
        override fun fromValue(value: Int): Stage? = Stage.fromValue(value)
      }

      /**
       * Maps 0 to 4 to constants; any other number, such as 7, gives null rather than throwing.
       */
      @JvmStatic
      fun fromValue(value: Int): Stage? = when (value) {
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
    val ADAPTER: ProtoAdapter<NoCodePosRefundEvent> = object :
        ProtoAdapter<NoCodePosRefundEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      NoCodePosRefundEvent::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.NoCodePosRefundEvent", 
      PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/event_data.proto"
    ) {
      // Must agree byte for byte with encode. For example, stage=STAGE_FAILED, refund_amount=500
      // and currency="usd" give 2 (tag plus varint 3) + 3 (tag plus two-byte varint 500) + 5 (tag,
      // length, three bytes) = 10, plus any unknown bytes.
      override fun encodedSize(value: NoCodePosRefundEvent): Int {
        var size = value.unknownFields.size
        if (value.stage != STAGE_UNSPECIFIED) size += Stage.ADAPTER.encodedSizeWithTag(1,
            value.stage)
        if (value.refund_amount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2,
            value.refund_amount)
        if (value.currency != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.currency)
        // No default check is needed: a null value adds 0 bytes, while a non-null value, including
        // 0L, is counted.
        size += ProtoAdapter.INT64.encodedSizeWithTag(4,
            value.milliseconds_since_transaction)
        if (value.is_full_refund) size += ProtoAdapter.BOOL.encodedSizeWithTag(5,
            value.is_full_refund)
        if (value.error_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6,
            value.error_code)
        if (value.transaction_amount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(7,
            value.transaction_amount)
        return size
      }

      // Writes fields in ascending tag order and appends the preserved unknown bytes last; an
      // all-default event with no unknown bytes encodes to zero bytes.
      override fun encode(writer: ProtoWriter, value: NoCodePosRefundEvent) {
        if (value.stage != STAGE_UNSPECIFIED) Stage.ADAPTER.encodeWithTag(writer, 1, value.stage)
        if (value.refund_amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.refund_amount)
        if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.currency)
        // Writes nothing when the value is null.
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.milliseconds_since_transaction)
        if (value.is_full_refund) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.is_full_refund)
        if (value.error_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.error_code)
        if (value.transaction_amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7,
            value.transaction_amount)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds output from the end backwards, so the steps run in the opposite
      // order to the forward encoder: unknown bytes first and tag 1 last, which yields the same
      // byte sequence.
      override fun encode(writer: ReverseProtoWriter, value: NoCodePosRefundEvent) {
        writer.writeBytes(value.unknownFields)
        if (value.transaction_amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7,
            value.transaction_amount)
        if (value.error_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.error_code)
        if (value.is_full_refund) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.is_full_refund)
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.milliseconds_since_transaction)
        if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.currency)
        if (value.refund_amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.refund_amount)
        if (value.stage != STAGE_UNSPECIFIED) Stage.ADAPTER.encodeWithTag(writer, 1, value.stage)
      }

      // Starts each field at its default, so a field absent from the input keeps that default; if
      // a tag appears more than once, the last value read wins.
      override fun decode(reader: ProtoReader): NoCodePosRefundEvent {
        var stage: Stage = STAGE_UNSPECIFIED
        var refund_amount: Long = 0L
        var currency: String = ""
        var milliseconds_since_transaction: Long? = null
        var is_full_refund: Boolean = false
        var error_code: String = ""
        var transaction_amount: Long = 0L
        // forEachTag loops until the message ends and returns whatever bytes were recorded as
        // unknown during the loop.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An unrecognized stage number, such as 9 from a newer schema, leaves stage at its
            // previous value and is saved as a VARINT unknown field under tag 1, so encoding again
            // writes it back out.
            1 -> try {
              stage = Stage.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> refund_amount = ProtoAdapter.INT64.decode(reader)
            3 -> currency = ProtoAdapter.STRING.decode(reader)
            4 -> milliseconds_since_transaction = ProtoAdapter.INT64.decode(reader)
            5 -> is_full_refund = ProtoAdapter.BOOL.decode(reader)
            6 -> error_code = ProtoAdapter.STRING.decode(reader)
            7 -> transaction_amount = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return NoCodePosRefundEvent(
          stage = stage,
          refund_amount = refund_amount,
          currency = currency,
          milliseconds_since_transaction = milliseconds_since_transaction,
          is_full_refund = is_full_refund,
          error_code = error_code,
          transaction_amount = transaction_amount,
          unknownFields = unknownFields
        )
      }

      // Redaction only drops the unknown bytes; all seven declared fields pass through unchanged.
      override fun redact(value: NoCodePosRefundEvent): NoCodePosRefundEvent = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
