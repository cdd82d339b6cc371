/*
 * Defines an immutable proto3 record of a printer event: an outcome enum, an error code string and
 * a duration in milliseconds, with a mutable Builder and a companion ProtoAdapter for the binary
 * form. Values are created through the constructor, copy or Builder.build and are serialized by
 * ADAPTER, which leaves out any field still at its proto3 default (UNSPECIFIED, empty string,
 * zero). Decoding starts from those defaults and overwrites them tag by tag. Unknown tags and
 * unrecognized outcome numbers are kept as unknown-field bytes, written back on encode and counted
 * by equals and hashCode.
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

public class NoCodePosPrinterEvent(
  @field:WireField(adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.NoCodePosPrinterEvent${'$'}Outcome#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0, tag = 1)
  public val outcome: Outcome = Outcome.OUTCOME_UNSPECIFIED,
  @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY,
      jsonName = "errorCode", schemaIndex = 1, tag = 2)
  public val error_code: String = "",
  @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY,
      jsonName = "durationMs", schemaIndex = 2, tag = 3)
  public val duration_ms: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<NoCodePosPrinterEvent, NoCodePosPrinterEvent.Builder>(ADAPTER, unknownFields) {
  /**
   * Unknown fields are copied too, so converting to a builder and back keeps bytes this class does
   * not understand.
   */
  public override fun newBuilder(): Builder = Builder().also {
    it.outcome = outcome
    it.error_code = error_code
    it.duration_ms = duration_ms
    it.addUnknownFields(unknownFields)
  }

  public fun copy(
    outcome: Outcome = this.outcome,
    error_code: String = this.error_code,
    duration_ms: Long = this.duration_ms,
    unknownFields: ByteString = this.unknownFields,
  ): NoCodePosPrinterEvent = NoCodePosPrinterEvent(outcome, error_code, duration_ms, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NoCodePosPrinterEvent) return false
    // Two events with the same declared fields but different unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (outcome != other.outcome) return false
    if (error_code != other.error_code) return false
    if (duration_ms != other.duration_ms) return false
    return true
  }

  public override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field, and 0 means not yet computed, so a
    // value that truly hashes to 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + outcome.hashCode()
      result = result * 37 + error_code.hashCode()
      result = result * 37 + duration_ms.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Unknown fields are left out, so two unequal events can print the same text.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """outcome=$outcome"""
    result += """error_code=$error_code"""
    result += """duration_ms=$duration_ms"""
    return result.joinToString(prefix = "NoCodePosPrinterEvent{", separator = ", ", postfix = "}")
  }


  /**
   * Each constant's value is its wire number, and 0 is the proto3 default that encoding omits.
   */
  public enum class Outcome(
    override val `value`: Int,
  ) : WireEnum {
    OUTCOME_UNSPECIFIED(0),

    OUTCOME_STARTED(1),

    OUTCOME_SUCCEEDED(2),

    OUTCOME_FAILED(3),

    OUTCOME_CANCELLED(4),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Outcome> = object : EnumAdapter<Outcome>(
        Outcome::class,
        Syntax.PROTO_3,
        OUTCOME_UNSPECIFIED
      ) {
        public override fun fromValue(`value`: Int): Outcome? = Outcome.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): Outcome? = when (value) {
        0 -> OUTCOME_UNSPECIFIED
        1 -> OUTCOME_STARTED
        2 -> OUTCOME_SUCCEEDED
        3 -> OUTCOME_FAILED
        4 -> OUTCOME_CANCELLED
        else -> null
      }
    }
  }

  /**
   * The builder's defaults match the constructor's, so build() on an untouched builder gives an
   * event that encodes to nothing but its unknown fields.
   */
  public class Builder : Message.Builder<NoCodePosPrinterEvent, Builder>() {
    @JvmField
    public var outcome: Outcome = Outcome.OUTCOME_UNSPECIFIED

    @JvmField
    public var error_code: String = ""

    @JvmField
    public var duration_ms: Long = 0L

    public override fun build(): NoCodePosPrinterEvent = NoCodePosPrinterEvent(
      outcome = outcome,
      error_code = error_code,
      duration_ms = duration_ms,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<NoCodePosPrinterEvent> = object :
        ProtoAdapter<NoCodePosPrinterEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      NoCodePosPrinterEvent::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.NoCodePosPrinterEvent", 
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/event_data.proto"
    ) {
      // Uses the same skip conditions as encode so the size matches the bytes written. For
      // example, an event with only OUTCOME_FAILED is 2 bytes: a one-byte key for tag 1 and a
      // one-byte varint 3.
      public override fun encodedSize(`value`: NoCodePosPrinterEvent): Int {
        var size = value.unknownFields.size
        if (value.outcome != Outcome.OUTCOME_UNSPECIFIED) size +=
            Outcome.ADAPTER.encodedSizeWithTag(1, value.outcome)
        if (value.error_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.error_code)
        if (value.duration_ms != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3,
            value.duration_ms)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: NoCodePosPrinterEvent): Unit {
        if (value.outcome != Outcome.OUTCOME_UNSPECIFIED) Outcome.ADAPTER.encodeWithTag(writer, 1,
            value.outcome)
        if (value.error_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.error_code)
        if (value.duration_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.duration_ms)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds output back to front, so unknown fields and tag 3 come first
      // here to give the same forward order of 1, 2, 3 and then unknown bytes as the other encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: NoCodePosPrinterEvent): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.duration_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.duration_ms)
        if (value.error_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.error_code)
        if (value.outcome != Outcome.OUTCOME_UNSPECIFIED) Outcome.ADAPTER.encodeWithTag(writer, 1,
            value.outcome)
      }

      public override fun decode(reader: ProtoReader): NoCodePosPrinterEvent {
        var outcome: NoCodePosPrinterEvent.Outcome = NoCodePosPrinterEvent.Outcome.OUTCOME_UNSPECIFIED
        var error_code: String = ""
        var duration_ms: Long = 0L
        // If a tag appears more than once, the last value read wins, because each match overwrites
        // the local variable.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // When the number is unrecognized, outcome keeps its earlier value and the raw number
            // is stored as a varint unknown field under tag 1, so re-encoding keeps it.
            1 -> try {
              outcome = NoCodePosPrinterEvent.Outcome.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Keep unrecognized enum values as unknown fields
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> error_code = ProtoAdapter.STRING.decode(reader)
            3 -> duration_ms = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return NoCodePosPrinterEvent(
          outcome = outcome,
          error_code = error_code,
          duration_ms = duration_ms,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped, and all three declared fields pass through unchanged.
      public override fun redact(`value`: NoCodePosPrinterEvent): NoCodePosPrinterEvent =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
