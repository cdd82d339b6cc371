/*
 * Models one protobuf event for changes to simulated offline mode: an SDK mode, a reader mode, a
 * reset trigger and an optional duration in milliseconds, plus any unrecognised wire data.
 * Instances come from the constructor, from Builder.build() or from ADAPTER.decode, and ADAPTER
 * turns them back into bytes through encodedSize and the two encode methods. The three enum fields
 * follow proto3 identity rules: a zero value is left off the wire, and on decode a missing field
 * becomes that zero constant. Enum numbers this code does not know are kept as unknown fields, so
 * decoding and re-encoding keeps them.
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
 * An event that tracks simulated offline mode changes.
 */
public class SimulatedOfflineModeEvent(
  /**
   * The SDK's simulated offline mode configuration.
   */
  @WireField(
    tag = 1,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.SimulatedOfflineModeEvent${'$'}SimulatedOfflineMode#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "sdkOfflineMode",
    schemaIndex = 0
  )
  public val sdk_offline_mode: SimulatedOfflineModeEvent.SimulatedOfflineMode =
      SimulatedOfflineModeEvent.SimulatedOfflineMode.SIMULATED_OFFLINE_MODE_INVALID,
  /**
   * The reader's simulated offline mode.
   */
  @WireField(
    tag = 2,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.SimulatedOfflineModeEvent${'$'}SimulatedOfflineMode#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "readerOfflineMode",
    schemaIndex = 1
  )
  public val reader_offline_mode: SimulatedOfflineModeEvent.SimulatedOfflineMode =
      SimulatedOfflineModeEvent.SimulatedOfflineMode.SIMULATED_OFFLINE_MODE_INVALID,
  /**
   * A trigger for resetting a simulated offline mode configuration.
   */
  @WireField(
    tag = 3,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.SimulatedOfflineModeEvent${'$'}ResetTrigger#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "resetTrigger",
    schemaIndex = 2
  )
  public val reset_trigger: SimulatedOfflineModeEvent.ResetTrigger =
      SimulatedOfflineModeEvent.ResetTrigger.RESET_TRIGGER_UNSPECIFIED,
  /**
   * The duration of the simulated offline time window.
   */
  @WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "durationMs",
    schemaIndex = 3
  )
  public val duration_ms: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SimulatedOfflineModeEvent, SimulatedOfflineModeEvent.Builder>(ADAPTER, unknownFields)
    {
  // Copies all four fields and the retained unknown bytes, so calling build() straight away gives
  // a message equal to this one.
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.sdk_offline_mode = sdk_offline_mode
    builder.reader_offline_mode = reader_offline_mode
    builder.reset_trigger = reset_trigger
    builder.duration_ms = duration_ms
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Unknown fields take part in equality, so two events with the same four known values but
  // different retained wire data are not equal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SimulatedOfflineModeEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (sdk_offline_mode != other.sdk_offline_mode) return false
    if (reader_offline_mode != other.reader_offline_mode) return false
    if (reset_trigger != other.reset_trigger) return false
    if (duration_ms != other.duration_ms) return false
    return true
  }

  // The result is cached in the inherited hashCode field, with 0 meaning "not computed yet"; a
  // hash that really is 0 is therefore worked out again on every call. Each field is folded in as
  // result * 37 + fieldHash, and a null duration counts as 0.
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + sdk_offline_mode.hashCode()
      result = result * 37 + reader_offline_mode.hashCode()
      result = result * 37 + reset_trigger.hashCode()
      result = result * 37 + (duration_ms?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // The three enums are always printed, even at their zero values; duration appears only when it
  // is non-null, and unknown fields never appear. For example, with only reset_trigger set to
  // MANUAL it prints "SimulatedOfflineModeEvent{sdk_offline_mode=SIMULATED_OFFLINE_MODE_INVALID,
  // reader_offline_mode=SIMULATED_OFFLINE_MODE_INVALID, reset_trigger=MANUAL}".
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """sdk_offline_mode=$sdk_offline_mode"""
    result += """reader_offline_mode=$reader_offline_mode"""
    result += """reset_trigger=$reset_trigger"""
    if (duration_ms != null) result += """duration_ms=$duration_ms"""
    return result.joinToString(prefix = "SimulatedOfflineModeEvent{", separator = ", ", postfix =
        "}")
  }

  // Each argument defaults to this instance's value, so naming one field changes only that field
  // and keeps the unknown bytes, as redact relies on.
  public fun copy(
    sdk_offline_mode: SimulatedOfflineModeEvent.SimulatedOfflineMode = this.sdk_offline_mode,
    reader_offline_mode: SimulatedOfflineModeEvent.SimulatedOfflineMode = this.reader_offline_mode,
    reset_trigger: SimulatedOfflineModeEvent.ResetTrigger = this.reset_trigger,
    duration_ms: Long? = this.duration_ms,
    unknownFields: ByteString = this.unknownFields
  ): SimulatedOfflineModeEvent =
      SimulatedOfflineModeEvent(sdk_offline_mode, reader_offline_mode, reset_trigger, duration_ms,
        unknownFields)

  // The defaults match the constructor's defaults, so an untouched builder builds the same message
  // as the no-argument constructor; build() attaches whatever unknown fields were added through
  // newBuilder().
  public class Builder : Message.Builder<SimulatedOfflineModeEvent, Builder>() {
    @JvmField
    public var duration_ms: Long? = null

    @JvmField
    public var sdk_offline_mode: SimulatedOfflineModeEvent.SimulatedOfflineMode =
        SimulatedOfflineModeEvent.SimulatedOfflineMode.SIMULATED_OFFLINE_MODE_INVALID

    @JvmField
    public var reader_offline_mode: SimulatedOfflineModeEvent.SimulatedOfflineMode =
        SimulatedOfflineModeEvent.SimulatedOfflineMode.SIMULATED_OFFLINE_MODE_INVALID

    @JvmField
    public var reset_trigger: SimulatedOfflineModeEvent.ResetTrigger =
        SimulatedOfflineModeEvent.ResetTrigger.RESET_TRIGGER_UNSPECIFIED

    public override fun build(): SimulatedOfflineModeEvent = SimulatedOfflineModeEvent(
      sdk_offline_mode,
      reader_offline_mode,
      reset_trigger,
      duration_ms,
      buildUnknownFields()
    )
  }

  // The constructor argument is the wire number written for each constant, and fromValue below
  // must map every one of those numbers back to its constant.
  public enum class SimulatedOfflineMode(
    public override val `value`: Int,
  ) : WireEnum {
    SIMULATED_OFFLINE_MODE_INVALID(0),
    DISABLED(1),
    OFFLINE_IMMEDIATE(2),
    OFFLINE_TIMEOUT(3),
    OFFLINE_INTERMITTENT(4),
    ;

    public companion object {
      /**
       * SIMULATED_OFFLINE_MODE_INVALID is passed as the proto3 identity value. When fromValue
       * returns null, decoding raises EnumConstantNotFoundException, which the message decoder
       * below catches.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<SimulatedOfflineMode> = object :
          EnumAdapter<SimulatedOfflineModeEvent.SimulatedOfflineMode>(
          SimulatedOfflineModeEvent.SimulatedOfflineMode::class,
          Syntax.PROTO_3,
          SIMULATED_OFFLINE_MODE_INVALID
      ) {
        public override fun fromValue(value: Int): SimulatedOfflineModeEvent.SimulatedOfflineMode? =
            SimulatedOfflineMode.fromValue(value)
      }

      /**
       * Numbers outside 0..4 give null, for example 7, rather than a fallback constant.
       */
      @JvmStatic
      public fun fromValue(value: Int): SimulatedOfflineModeEvent.SimulatedOfflineMode? = when
          (value) {
        0 -> SIMULATED_OFFLINE_MODE_INVALID
        1 -> DISABLED
        2 -> OFFLINE_IMMEDIATE
        3 -> OFFLINE_TIMEOUT
        4 -> OFFLINE_INTERMITTENT
        else -> null
      }
    }
  }

  // Values 0 to 2 are the wire numbers; RESET_TRIGGER_UNSPECIFIED is the zero value that the
  // message leaves off the wire.
  public enum class ResetTrigger(
    public override val `value`: Int,
  ) : WireEnum {
    RESET_TRIGGER_UNSPECIFIED(0),
    MANUAL(1),
    LIVEMODE_READER_CONNECTED(2),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<ResetTrigger> = object :
          EnumAdapter<SimulatedOfflineModeEvent.ResetTrigger>(
          SimulatedOfflineModeEvent.ResetTrigger::class,
          Syntax.PROTO_3,
          RESET_TRIGGER_UNSPECIFIED
      ) {
        // Delegates to the companion's fromValue, so the adapter and direct callers share one
        // mapping.
        public override fun fromValue(value: Int): SimulatedOfflineModeEvent.ResetTrigger? =
            ResetTrigger.fromValue(value)
      }

      /**
       * Any number other than 0, 1 or 2 gives null, which the adapter reports as an unknown
       * constant.
       */
      @JvmStatic
      public fun fromValue(value: Int): SimulatedOfflineModeEvent.ResetTrigger? = when (value) {
        0 -> RESET_TRIGGER_UNSPECIFIED
        1 -> MANUAL
        2 -> LIVEMODE_READER_CONNECTED
        else -> null
      }
    }
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * Encodes the message as a length-delimited proto3 value under the given type URL, and names
     * the .proto source it describes.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<SimulatedOfflineModeEvent> = object :
        ProtoAdapter<SimulatedOfflineModeEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      SimulatedOfflineModeEvent::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.SimulatedOfflineModeEvent", 
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/event_data.proto"
    ) {
      // This must add up to exactly the bytes that encode writes, so each field is skipped under
      // the same condition. For example, sdk_offline_mode = DISABLED (1) adds 2 bytes: one key
      // byte for tag 1 with varint wire type, and one byte for the value 1.
      public override fun encodedSize(`value`: SimulatedOfflineModeEvent): Int {
        var size = value.unknownFields.size
        if (value.sdk_offline_mode != SimulatedOfflineModeEvent.SimulatedOfflineMode.SIMULATED_OFFLINE_MODE_INVALID) size += SimulatedOfflineModeEvent.SimulatedOfflineMode.ADAPTER.encodedSizeWithTag(1, value.sdk_offline_mode)
        if (value.reader_offline_mode !=
            SimulatedOfflineModeEvent.SimulatedOfflineMode.SIMULATED_OFFLINE_MODE_INVALID) size +=
            SimulatedOfflineModeEvent.SimulatedOfflineMode.ADAPTER.encodedSizeWithTag(2,
            value.reader_offline_mode)
        if (value.reset_trigger !=
            SimulatedOfflineModeEvent.ResetTrigger.RESET_TRIGGER_UNSPECIFIED) size +=
            SimulatedOfflineModeEvent.ResetTrigger.ADAPTER.encodedSizeWithTag(3, value.reset_trigger)
        // Duration has no identity label, so a present 0 is still counted and written; only null
        // adds nothing.
        size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.duration_ms)
        return size
      }

      // Known fields are written in ascending tag order, and the retained unknown bytes go after
      // them.
      public override fun encode(writer: ProtoWriter, `value`: SimulatedOfflineModeEvent): Unit {
        if (value.sdk_offline_mode !=
            SimulatedOfflineModeEvent.SimulatedOfflineMode.SIMULATED_OFFLINE_MODE_INVALID)
            SimulatedOfflineModeEvent.SimulatedOfflineMode.ADAPTER.encodeWithTag(writer, 1,
            value.sdk_offline_mode)
        if (value.reader_offline_mode !=
            SimulatedOfflineModeEvent.SimulatedOfflineMode.SIMULATED_OFFLINE_MODE_INVALID)
            SimulatedOfflineModeEvent.SimulatedOfflineMode.ADAPTER.encodeWithTag(writer, 2,
            value.reader_offline_mode)
        if (value.reset_trigger !=
            SimulatedOfflineModeEvent.ResetTrigger.RESET_TRIGGER_UNSPECIFIED)
            SimulatedOfflineModeEvent.ResetTrigger.ADAPTER.encodeWithTag(writer, 3,
            value.reset_trigger)
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.duration_ms)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds the output from the back, so the steps run in the opposite
      // order: unknown fields first, then tags 4 down to 1. The resulting byte order is the same
      // as in the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: SimulatedOfflineModeEvent):
          Unit {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.duration_ms)
        if (value.reset_trigger !=
            SimulatedOfflineModeEvent.ResetTrigger.RESET_TRIGGER_UNSPECIFIED)
            SimulatedOfflineModeEvent.ResetTrigger.ADAPTER.encodeWithTag(writer, 3,
            value.reset_trigger)
        if (value.reader_offline_mode !=
            SimulatedOfflineModeEvent.SimulatedOfflineMode.SIMULATED_OFFLINE_MODE_INVALID)
            SimulatedOfflineModeEvent.SimulatedOfflineMode.ADAPTER.encodeWithTag(writer, 2,
            value.reader_offline_mode)
        if (value.sdk_offline_mode !=
            SimulatedOfflineModeEvent.SimulatedOfflineMode.SIMULATED_OFFLINE_MODE_INVALID)
            SimulatedOfflineModeEvent.SimulatedOfflineMode.ADAPTER.encodeWithTag(writer, 1,
            value.sdk_offline_mode)
      }

      // Each local starts at the value used when its field is absent, so fields missing from the
      // input keep the constructor defaults.
      public override fun decode(reader: ProtoReader): SimulatedOfflineModeEvent {
        var sdk_offline_mode: SimulatedOfflineModeEvent.SimulatedOfflineMode =
            SimulatedOfflineModeEvent.SimulatedOfflineMode.SIMULATED_OFFLINE_MODE_INVALID
        var reader_offline_mode: SimulatedOfflineModeEvent.SimulatedOfflineMode =
            SimulatedOfflineModeEvent.SimulatedOfflineMode.SIMULATED_OFFLINE_MODE_INVALID
        var reset_trigger: SimulatedOfflineModeEvent.ResetTrigger =
            SimulatedOfflineModeEvent.ResetTrigger.RESET_TRIGGER_UNSPECIFIED
        var duration_ms: Long? = null
        // The token marks where this message begins and must be handed back to
        // endMessageAndGetUnknownFields to collect the unknown data for this message.
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          // The reader returns -1 once this message's bytes are used up.
          if (tag == -1) break
          when (tag) {
            // If the number is not a known constant, for example 9 under tag 1, the field keeps
            // its default and 9 is stored as a varint unknown field under tag 1. Re-encoding then
            // writes it back after the known fields.
            1 -> try {
              sdk_offline_mode = SimulatedOfflineModeEvent.SimulatedOfflineMode.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> try {
              reader_offline_mode = SimulatedOfflineModeEvent.SimulatedOfflineMode.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> try {
              reset_trigger = SimulatedOfflineModeEvent.ResetTrigger.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // If a tag appears more than once, each later value overwrites the earlier one, so the
            // last one wins; the same holds for the enum tags.
            4 -> duration_ms = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SimulatedOfflineModeEvent(
          sdk_offline_mode = sdk_offline_mode,
          reader_offline_mode = reader_offline_mode,
          reset_trigger = reset_trigger,
          duration_ms = duration_ms,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // No field is marked for redaction, so only the unknown bytes are dropped and all four known
      // values are kept.
      public override fun redact(`value`: SimulatedOfflineModeEvent): SimulatedOfflineModeEvent =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
