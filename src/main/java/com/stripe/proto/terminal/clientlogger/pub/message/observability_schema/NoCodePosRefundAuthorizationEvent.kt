/*
 * Defines an immutable proto3 event recording the outcome and attempt number of a
 * refund-with-authorization flow, together with its builder and binary adapter. Instances are made
 * through the constructor, copy or Builder, and the companion ADAPTER measures, encodes and
 * decodes them. Fields equal to their defaults (OUTCOME_UNSPECIFIED, 0) are skipped, so they never
 * appear on the wire. Unrecognized tags and unknown enum numbers are kept as unknown fields and
 * written back out, so a decode-encode round trip keeps data from newer schemas. hashCode is
 * cached after its first computation.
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
import com.squareup.wire.unknownFields
import okio.ByteString

/**
 * The refund + auth flow on a no-code POS.
 */
public class NoCodePosRefundAuthorizationEvent(
  @WireField(
    tag = 1,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.NoCodePosRefundAuthorizationEvent${'$'}Outcome#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val outcome: Outcome = Outcome.OUTCOME_UNSPECIFIED,
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "attemptNumber",
    schemaIndex = 1
  )
  public val attempt_number: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<NoCodePosRefundAuthorizationEvent, NoCodePosRefundAuthorizationEvent.Builder>(ADAPTER,
    unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Copies both fields and the retained unknown fields into a fresh Builder; it is hidden from
   * Kotlin callers, who use copy instead.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.outcome = outcome
    builder.attempt_number = attempt_number
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    outcome: Outcome = this.outcome,
    attempt_number: Int = this.attempt_number,
    unknownFields: ByteString = this.unknownFields(),
  ): NoCodePosRefundAuthorizationEvent = NoCodePosRefundAuthorizationEvent(outcome, attempt_number,
      unknownFields)

  /**
   * Unknown fields take part in equality, so two events with the same outcome and attempt number
   * but different preserved unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NoCodePosRefundAuthorizationEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (outcome != other.outcome) return false
    if (attempt_number != other.attempt_number) return false
    return true
  }

  /**
   * A cached value of zero means not yet computed, so a hash that really is 0 is recomputed on
   * every call. Example: with unknownFields hash h, outcome hash o and attempt_number 2, the
   * result is (h*37+o)*37+2.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + outcome.hashCode()
      result = result * 37 + attempt_number.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """outcome=$outcome"""
    result += """attempt_number=$attempt_number"""
    return result.joinToString(prefix = "NoCodePosRefundAuthorizationEvent{", separator = ", ",
        postfix = "}")
  }

  /**
   * The outcome of the refund flow.
   */
  public enum class Outcome(
    override val `value`: Int,
  ) : WireEnum {
    /**
     * Zero is the proto3 default; the adapter never writes it, and decode yields it when tag 1 is
     * absent.
     */
    OUTCOME_UNSPECIFIED(0),
    OUTCOME_SUCCEEDED(1),
    OUTCOME_INCORRECT_PIN(2),
    OUTCOME_CANCELLED(3),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Outcome> = object : EnumAdapter<Outcome>(
        Outcome::class,
        Syntax.PROTO_3,
        OUTCOME_UNSPECIFIED
      ) {
        // Returning null for an unknown number makes EnumAdapter throw
        // EnumConstantNotFoundException, which decode below catches.
        public override fun fromValue(`value`: Int): Outcome? = Outcome.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): Outcome? = when (value) {
        0 -> OUTCOME_UNSPECIFIED
        1 -> OUTCOME_SUCCEEDED
        2 -> OUTCOME_INCORRECT_PIN
        3 -> OUTCOME_CANCELLED
        else -> null
      }
    }
  }

  public class Builder : Message.Builder<NoCodePosRefundAuthorizationEvent, Builder>() {
    @JvmField
    public var outcome: Outcome = Outcome.OUTCOME_UNSPECIFIED

    @JvmField
    public var attempt_number: Int = 0

    /**
     * The Builder defaults match the constructor defaults, so an untouched Builder builds an event
     * equal to one constructed with no arguments.
     */
    public override fun build(): NoCodePosRefundAuthorizationEvent = NoCodePosRefundAuthorizationEvent(outcome,
        attempt_number, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<NoCodePosRefundAuthorizationEvent> = object :
        ProtoAdapter<NoCodePosRefundAuthorizationEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      NoCodePosRefundAuthorizationEvent::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.NoCodePosRefundAuthorizationEvent", 
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/event_data.proto"
    ) {
      // Must agree byte for byte with encode. Example: outcome OUTCOME_SUCCEEDED, attempt_number 2
      // and no unknown fields give one tag byte plus one varint byte per field, 4 in total.
      public override fun encodedSize(`value`: NoCodePosRefundAuthorizationEvent): Int {
        var size = value.unknownFields.size
        if (value.outcome != Outcome.OUTCOME_UNSPECIFIED) size +=
            Outcome.ADAPTER.encodedSizeWithTag(1, value.outcome)
        if (value.attempt_number != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2,
            value.attempt_number)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: NoCodePosRefundAuthorizationEvent) {
        if (value.outcome != Outcome.OUTCOME_UNSPECIFIED) Outcome.ADAPTER.encodeWithTag(writer, 1,
            value.outcome)
        if (value.attempt_number != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2,
            value.attempt_number)
        // In forward encoding the preserved unknown fields come after the known fields.
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter,
          `value`: NoCodePosRefundAuthorizationEvent) {
        // ReverseProtoWriter fills its buffer from the back, so writing unknown fields first and
        // tags in descending order gives the same byte order as the forward encoder.
        writer.writeBytes(value.unknownFields)
        if (value.attempt_number != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2,
            value.attempt_number)
        if (value.outcome != Outcome.OUTCOME_UNSPECIFIED) Outcome.ADAPTER.encodeWithTag(writer, 1,
            value.outcome)
      }

      public override fun decode(reader: ProtoReader): NoCodePosRefundAuthorizationEvent {
        var outcome: Outcome = Outcome.OUTCOME_UNSPECIFIED
        var attempt_number: Int = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An outcome number this enum lacks is kept as a VARINT unknown field under tag 1
            // while outcome stays at its default, so re-encoding still emits the original number.
            1 -> try {
              outcome = Outcome.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // If tag 2 appears more than once, the last value read wins.
            2 -> attempt_number = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return NoCodePosRefundAuthorizationEvent(
          outcome = outcome,
          attempt_number = attempt_number,
          unknownFields = unknownFields
        )
      }

      // Redaction drops only the unknown fields; outcome and attempt_number are kept unchanged.
      public override fun redact(`value`: NoCodePosRefundAuthorizationEvent):
          NoCodePosRefundAuthorizationEvent = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
