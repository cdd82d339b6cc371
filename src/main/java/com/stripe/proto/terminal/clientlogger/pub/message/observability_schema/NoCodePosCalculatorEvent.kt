/*
 * Holds one calculator telemetry event as an immutable proto3 message: an outcome, four tap or
 * item counters, a total amount as a Long, and a currency string. Instances are built with the
 * constructor, the Builder, or copy(). The companion ADAPTER turns them to and from protobuf
 * bytes. A field is left off the wire when it holds its default, so 0, 0L, "" or
 * OUTCOME_UNSPECIFIED all read back as absent. Tags this class does not know are kept in
 * unknownFields, so decoding and then encoding an event keeps bytes that came from a newer schema.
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
import okio.ByteString

/**
 * Telemetry event from the no-code POS calculator.
 */
public class NoCodePosCalculatorEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.NoCodePosCalculatorEvent${'$'}Outcome#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val outcome: Outcome = Outcome.OUTCOME_UNSPECIFIED,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "plusTapCount",
    schemaIndex = 1,
  )
  val plus_tap_count: Int = 0,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "itemCount",
    schemaIndex = 2,
  )
  val item_count: Int = 0,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "backspaceTapCount",
    schemaIndex = 3,
  )
  val backspace_tap_count: Int = 0,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "clearTapCount",
    schemaIndex = 4,
  )
  val clear_tap_count: Int = 0,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "totalAmount",
    schemaIndex = 5,
  )
  val total_amount: Long = 0L,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  val currency: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<NoCodePosCalculatorEvent, NoCodePosCalculatorEvent.Builder>(ADAPTER, unknownFields) {
  // Copies every field and the unknown-field bytes, so calling build() on an unchanged builder
  // gives back an event equal to this one.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.outcome = outcome
    builder.plus_tap_count = plus_tap_count
    builder.item_count = item_count
    builder.backspace_tap_count = backspace_tap_count
    builder.clear_tap_count = clear_tap_count
    builder.total_amount = total_amount
    builder.currency = currency
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Unknown-field bytes count toward equality, so two events with the same seven fields but
  // different unknown bytes are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NoCodePosCalculatorEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (outcome != other.outcome) return false
    if (plus_tap_count != other.plus_tap_count) return false
    if (item_count != other.item_count) return false
    if (backspace_tap_count != other.backspace_tap_count) return false
    if (clear_tap_count != other.clear_tap_count) return false
    if (total_amount != other.total_amount) return false
    if (currency != other.currency) return false
    return true
  }

  // The hash is cached in the base class's hashCode slot, where 0 means not yet computed. If the
  // computed value itself happens to be 0, it is recomputed on every call. Each field is folded in
  // as result * 37 + field hash, starting from the unknown-field hash.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + outcome.hashCode()
      result = result * 37 + plus_tap_count.hashCode()
      result = result * 37 + item_count.hashCode()
      result = result * 37 + backspace_tap_count.hashCode()
      result = result * 37 + clear_tap_count.hashCode()
      result = result * 37 + total_amount.hashCode()
      result = result * 37 + currency.hashCode()
      super.hashCode = result
    }
    return result
  }

  // The output leaves out unknownFields and prints currency without quotes, so an empty currency
  // shows as "currency=".
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "outcome=$outcome"
    result += "plus_tap_count=$plus_tap_count"
    result += "item_count=$item_count"
    result += "backspace_tap_count=$backspace_tap_count"
    result += "clear_tap_count=$clear_tap_count"
    result += "total_amount=$total_amount"
    result += "currency=$currency"
    return result.joinToString(prefix = "NoCodePosCalculatorEvent{", separator = ", ", postfix = "}")
  }

  // Any argument left out keeps this event's value. For example, copy(outcome =
  // Outcome.OUTCOME_SUBMITTED) keeps all counts, the amount, the currency and the unknown bytes.
  public fun copy(
    outcome: Outcome = this.outcome,
    plus_tap_count: Int = this.plus_tap_count,
    item_count: Int = this.item_count,
    backspace_tap_count: Int = this.backspace_tap_count,
    clear_tap_count: Int = this.clear_tap_count,
    total_amount: Long = this.total_amount,
    currency: String = this.currency,
    unknownFields: ByteString = this.unknownFields,
  ): NoCodePosCalculatorEvent = NoCodePosCalculatorEvent(outcome, plus_tap_count, item_count,
      backspace_tap_count, clear_tap_count, total_amount, currency, unknownFields)

  // A mutable counterpart of the event whose field defaults match the constructor's, so an
  // untouched Builder builds an event equal to one made with no arguments.
  public class Builder : Message.Builder<NoCodePosCalculatorEvent, Builder>() {
    @JvmField
    public var outcome: Outcome = Outcome.OUTCOME_UNSPECIFIED

    @JvmField
    public var plus_tap_count: Int = 0

    @JvmField
    public var item_count: Int = 0

    @JvmField
    public var backspace_tap_count: Int = 0

    @JvmField
    public var clear_tap_count: Int = 0

    @JvmField
    public var total_amount: Long = 0L

    @JvmField
    public var currency: String = ""

    // buildUnknownFields() gathers any bytes added through addUnknownFields, such as those that
    // newBuilder copies in.
    override fun build(): NoCodePosCalculatorEvent = NoCodePosCalculatorEvent(
      outcome = outcome,
      plus_tap_count = plus_tap_count,
      item_count = item_count,
      backspace_tap_count = backspace_tap_count,
      clear_tap_count = clear_tap_count,
      total_amount = total_amount,
      currency = currency,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * What the consumer did with the calculator.
   */
  public enum class Outcome(
    override val value: Int,
  ) : WireEnum {
    /**
     * Value 0 is the proto3 default, so ADAPTER never writes it and a missing tag 1 decodes to
     * this constant.
     */
    OUTCOME_UNSPECIFIED(0),
    OUTCOME_SUBMITTED(1),
    OUTCOME_ABANDONED(2),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Outcome> = object : EnumAdapter<Outcome>(
        Outcome::class,
        Syntax.PROTO_3,
        OUTCOME_UNSPECIFIED
      ) {
        // A null result marks the number as unknown, which makes decoding of tag 1 fail with
        // EnumConstantNotFoundException rather than return a constant.
        override fun fromValue(value: Int): Outcome? = Outcome.fromValue(value)
      }

      /**
       * Maps only the wire numbers 0, 1 and 2 to constants. Any other number, such as 3 or -1,
       * gives null.
       */
      @JvmStatic
      public fun fromValue(value: Int): Outcome? = when (value) {
        0 -> OUTCOME_UNSPECIFIED
        1 -> OUTCOME_SUBMITTED
        2 -> OUTCOME_ABANDONED
        else -> null
      }
    }
  }

  public companion object {
    /**
     * Messages are written length-delimited when nested. The type URL is the name used when an
     * event is packed inside a protobuf Any.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<NoCodePosCalculatorEvent> = object :
        ProtoAdapter<NoCodePosCalculatorEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      NoCodePosCalculatorEvent::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.NoCodePosCalculatorEvent", 
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/event_data.proto"
    ) {
      // Must give exactly the byte count that encode writes, so it skips the same default values.
      // For example, plus_tap_count = 3 adds 2 bytes: one key byte for tag 2 and one varint byte.
      // A negative INT32 count takes a 10-byte varint.
      override fun encodedSize(value: NoCodePosCalculatorEvent): Int {
        var size = value.unknownFields.size
        if (value.outcome != Outcome.OUTCOME_UNSPECIFIED) size +=
            Outcome.ADAPTER.encodedSizeWithTag(1, value.outcome)
        if (value.plus_tap_count != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2,
            value.plus_tap_count)
        if (value.item_count != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3,
            value.item_count)
        if (value.backspace_tap_count != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(4,
            value.backspace_tap_count)
        if (value.clear_tap_count != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(5,
            value.clear_tap_count)
        if (value.total_amount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6,
            value.total_amount)
        // An empty currency is treated as absent and adds nothing.
        if (value.currency != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.currency)
        return size
      }

      // Writes the known fields in ascending tag order, then appends the unknown-field bytes
      // unchanged.
      override fun encode(writer: ProtoWriter, value: NoCodePosCalculatorEvent) {
        if (value.outcome != Outcome.OUTCOME_UNSPECIFIED) Outcome.ADAPTER.encodeWithTag(writer, 1,
            value.outcome)
        if (value.plus_tap_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2,
            value.plus_tap_count)
        if (value.item_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.item_count)
        if (value.backspace_tap_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4,
            value.backspace_tap_count)
        if (value.clear_tap_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5,
            value.clear_tap_count)
        if (value.total_amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.total_amount)
        if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.currency)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its buffer from the end, so the steps run in the opposite order.
      // Unknown bytes written first here end up last, and the final bytes match the forward
      // encoder's output.
      override fun encode(writer: ReverseProtoWriter, value: NoCodePosCalculatorEvent) {
        writer.writeBytes(value.unknownFields)
        if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.currency)
        if (value.total_amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6,
            value.total_amount)
        if (value.clear_tap_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5,
            value.clear_tap_count)
        if (value.backspace_tap_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4,
            value.backspace_tap_count)
        if (value.item_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.item_count)
        if (value.plus_tap_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2,
            value.plus_tap_count)
        if (value.outcome != Outcome.OUTCOME_UNSPECIFIED) Outcome.ADAPTER.encodeWithTag(writer, 1,
            value.outcome)
      }

      // Each local starts at its proto3 default, so any tag missing from the input keeps its
      // default. If a tag appears more than once, the last value read wins.
      override fun decode(reader: ProtoReader): NoCodePosCalculatorEvent {
        var outcome: Outcome = Outcome.OUTCOME_UNSPECIFIED
        var plus_tap_count: Int = 0
        var item_count: Int = 0
        var backspace_tap_count: Int = 0
        var clear_tap_count: Int = 0
        var total_amount: Long = 0L
        var currency: String = ""
        // forEachTag reads tags until the message ends and returns the bytes saved through
        // addUnknownField or readUnknownField. That covers tags other than 1 through 7 as well as
        // enum numbers that were not recognized.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              // On a recognized number this replaces any earlier outcome. On an unrecognized one,
              // the catch below runs and outcome keeps its previous value.
              outcome = Outcome.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Saves the unrecognized enum number as a varint unknown field under tag 1, so
              // encoding the event again still carries it.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> plus_tap_count = ProtoAdapter.INT32.decode(reader)
            3 -> item_count = ProtoAdapter.INT32.decode(reader)
            4 -> backspace_tap_count = ProtoAdapter.INT32.decode(reader)
            5 -> clear_tap_count = ProtoAdapter.INT32.decode(reader)
            // total_amount is read as a signed 64-bit varint, matching the INT64 encoder above.
            6 -> total_amount = ProtoAdapter.INT64.decode(reader)
            7 -> currency = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return NoCodePosCalculatorEvent(
          outcome = outcome,
          plus_tap_count = plus_tap_count,
          item_count = item_count,
          backspace_tap_count = backspace_tap_count,
          clear_tap_count = clear_tap_count,
          total_amount = total_amount,
          currency = currency,
          unknownFields = unknownFields
        )
      }

      // Only the unknown-field bytes are dropped. None of the seven fields are treated as
      // sensitive here, so counts, amount and currency pass through redact unchanged.
      override fun redact(value: NoCodePosCalculatorEvent): NoCodePosCalculatorEvent =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    /**
     * A fixed version number for Java serialization of the event.
     */
    private const val serialVersionUID: Long = 0L
  }
}
