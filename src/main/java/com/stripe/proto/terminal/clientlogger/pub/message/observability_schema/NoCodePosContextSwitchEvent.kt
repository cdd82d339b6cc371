/*
 * Holds one proto3 event record describing a switch between accounts or locations: what kind of
 * context changed, how it ended, an error code and the source and destination account and location
 * ids. The message is immutable, and the nested Builder is the mutable route back to a new
 * instance. The companion ADAPTER turns instances into bytes and back. Fields still at their
 * default (the UNSPECIFIED constant or an empty string) are left out of the encoding. Bytes under
 * tags this class does not know are kept in unknownFields so that a decode followed by an encode
 * does not lose them.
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
 * Because every field is OMIT_IDENTITY, a field set to its default and a field that was never sent
 * look the same after decoding; the constructor defaults also make all arguments optional.
 */
public class NoCodePosContextSwitchEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.NoCodePosContextSwitchEvent${'$'}ContextType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "contextType",
    schemaIndex = 0,
  )
  @JvmField
  public val context_type: ContextType = ContextType.CONTEXT_TYPE_UNSPECIFIED,
  @field:WireField(
    tag = 2,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.NoCodePosContextSwitchEvent${'$'}Outcome#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  @JvmField
  public val outcome: Outcome = Outcome.OUTCOME_UNSPECIFIED,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "errorCode",
    schemaIndex = 2,
  )
  @JvmField
  public val error_code: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "sourceAccountId",
    schemaIndex = 3,
  )
  @JvmField
  public val source_account_id: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "destinationAccountId",
    schemaIndex = 4,
  )
  @JvmField
  public val destination_account_id: String = "",
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "sourceLocationId",
    schemaIndex = 5,
  )
  @JvmField
  public val source_location_id: String = "",
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "destinationLocationId",
    schemaIndex = 6,
  )
  @JvmField
  public val destination_location_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<NoCodePosContextSwitchEvent, NoCodePosContextSwitchEvent.Builder>(ADAPTER, unknownFields) {
  // Copies all seven fields plus the unknown bytes, so calling build() right away gives a message
  // equal to this one.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.context_type = context_type
    builder.outcome = outcome
    builder.error_code = error_code
    builder.source_account_id = source_account_id
    builder.destination_account_id = destination_account_id
    builder.source_location_id = source_location_id
    builder.destination_location_id = destination_location_id
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Unknown bytes take part in equality, so two events with the same visible fields but different
  // unrecognized tags are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NoCodePosContextSwitchEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (context_type != other.context_type) return false
    if (outcome != other.outcome) return false
    if (error_code != other.error_code) return false
    if (source_account_id != other.source_account_id) return false
    if (destination_account_id != other.destination_account_id) return false
    if (source_location_id != other.source_location_id) return false
    if (destination_location_id != other.destination_location_id) return false
    return true
  }

  // The hash is cached in the base class's hashCode slot, where 0 means not yet computed; a
  // message whose hash really is 0 is recomputed on every call. Each step multiplies by 37 and
  // adds the next field's hash, starting from the unknown bytes.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + context_type.hashCode()
      result = result * 37 + outcome.hashCode()
      result = result * 37 + error_code.hashCode()
      result = result * 37 + source_account_id.hashCode()
      result = result * 37 + destination_account_id.hashCode()
      result = result * 37 + source_location_id.hashCode()
      result = result * 37 + destination_location_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  // Enum fields print by constant name, and each string field passes through sanitize before it is
  // joined, giving output such as NoCodePosContextSwitchEvent{context_type=CONTEXT_TYPE_ACCOUNT,
  // outcome=OUTCOME_FAILED, ...}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """context_type=$context_type"""
    result += """outcome=$outcome"""
    result += """error_code=${sanitize(error_code)}"""
    result += """source_account_id=${sanitize(source_account_id)}"""
    result += """destination_account_id=${sanitize(destination_account_id)}"""
    result += """source_location_id=${sanitize(source_location_id)}"""
    result += """destination_location_id=${sanitize(destination_location_id)}"""
    return result.joinToString(prefix = "NoCodePosContextSwitchEvent{", separator = ", ", postfix = "}")
  }

  // Each parameter defaults to the current value, so copy(outcome = Outcome.OUTCOME_SUCCEEDED)
  // changes only the outcome and keeps the unknown bytes.
  public fun copy(
    context_type: ContextType = this.context_type,
    outcome: Outcome = this.outcome,
    error_code: String = this.error_code,
    source_account_id: String = this.source_account_id,
    destination_account_id: String = this.destination_account_id,
    source_location_id: String = this.source_location_id,
    destination_location_id: String = this.destination_location_id,
    unknownFields: ByteString = this.unknownFields,
  ): NoCodePosContextSwitchEvent = NoCodePosContextSwitchEvent(context_type, outcome, error_code,
      source_account_id, destination_account_id, source_location_id, destination_location_id,
      unknownFields)

  // The wire number of each constant is its value, and that number is what is written on the wire,
  // not the constant's name or ordinal.
  public enum class ContextType(
    override val `value`: Int,
  ) : WireEnum {
    CONTEXT_TYPE_UNSPECIFIED(0),
    CONTEXT_TYPE_ACCOUNT(1),
    CONTEXT_TYPE_LOCATION(2),
    ;

    // The adapter's third argument, CONTEXT_TYPE_UNSPECIFIED, is the proto3 identity value, which
    // the message's encoders compare against to skip the field.
    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<ContextType> = object : EnumAdapter<ContextType>(
        ContextType::class,
        Syntax.PROTO_3,
        CONTEXT_TYPE_UNSPECIFIED
      ) {
        // Delegates to the companion lookup; a null result is what lets decode report an
        // unrecognized number instead of inventing a constant.
        override fun fromValue(`value`: Int): ContextType? = ContextType.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): ContextType? = when (value) {
        0 -> CONTEXT_TYPE_UNSPECIFIED
        1 -> CONTEXT_TYPE_ACCOUNT
        2 -> CONTEXT_TYPE_LOCATION
        else -> null
      }
    }
  }

  // Same layout as ContextType: the constructor argument is the wire number.
  public enum class Outcome(
    override val `value`: Int,
  ) : WireEnum {
    OUTCOME_UNSPECIFIED(0),
    OUTCOME_STARTED(1),
    OUTCOME_SUCCEEDED(2),
    OUTCOME_FAILED(3),
    OUTCOME_CANCELLED(4),
    /**
     * No change - nothing happened
     */
    OUTCOME_UNCHANGED(5),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Outcome> = object : EnumAdapter<Outcome>(
        Outcome::class,
        Syntax.PROTO_3,
        OUTCOME_UNSPECIFIED
      ) {
        override fun fromValue(`value`: Int): Outcome? = Outcome.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): Outcome? = when (value) {
        0 -> OUTCOME_UNSPECIFIED
        1 -> OUTCOME_STARTED
        2 -> OUTCOME_SUCCEEDED
        3 -> OUTCOME_FAILED
        4 -> OUTCOME_CANCELLED
        5 -> OUTCOME_UNCHANGED
        else -> null
      }
    }
  }

  // The builder starts with the same defaults as the constructor, so building a fresh builder
  // without setting anything yields an event where every field is at its default.
  public class Builder : Message.Builder<NoCodePosContextSwitchEvent, Builder>() {
    @JvmField
    public var context_type: ContextType = ContextType.CONTEXT_TYPE_UNSPECIFIED

    @JvmField
    public var outcome: Outcome = Outcome.OUTCOME_UNSPECIFIED

    @JvmField
    public var error_code: String = ""

    @JvmField
    public var source_account_id: String = ""

    @JvmField
    public var destination_account_id: String = ""

    @JvmField
    public var source_location_id: String = ""

    @JvmField
    public var destination_location_id: String = ""

    /**
     * Unknown bytes added through addUnknownFields (as newBuilder does) are collected here by
     * buildUnknownFields and carried into the new message.
     */
    override fun build(): NoCodePosContextSwitchEvent = NoCodePosContextSwitchEvent(
      context_type = context_type,
      outcome = outcome,
      error_code = error_code,
      source_account_id = source_account_id,
      destination_account_id = destination_account_id,
      source_location_id = source_location_id,
      destination_location_id = destination_location_id,
      unknownFields = buildUnknownFields(),
    )
  }

  public companion object {
    /**
     * Encodes the message as length-delimited, so it can be nested inside another message; the
     * type URL and the .proto path name the schema this message belongs to.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<NoCodePosContextSwitchEvent> = object :
        ProtoAdapter<NoCodePosContextSwitchEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      NoCodePosContextSwitchEvent::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.NoCodePosContextSwitchEvent", 
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/event_data.proto"
    ) {
      // Must skip exactly the fields that encode skips, or the length prefix written for a nested
      // message will not match its bytes. Example: with only outcome = OUTCOME_FAILED set, the key
      // is (2 shl 3) or 0 = 16, one byte, and the value 3 is one more byte, so the size is 2 plus
      // the unknown bytes.
      override fun encodedSize(`value`: NoCodePosContextSwitchEvent): Int {
        var size = value.unknownFields.size
        if (value.context_type != ContextType.CONTEXT_TYPE_UNSPECIFIED) size +=
            ContextType.ADAPTER.encodedSizeWithTag(1, value.context_type)
        if (value.outcome != Outcome.OUTCOME_UNSPECIFIED) size += Outcome.ADAPTER.encodedSizeWithTag(2,
            value.outcome)
        if (value.error_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.error_code)
        if (value.source_account_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
            value.source_account_id)
        if (value.destination_account_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5,
            value.destination_account_id)
        if (value.source_location_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6,
            value.source_location_id)
        if (value.destination_location_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7,
            value.destination_location_id)
        return size
      }

      // Writes known fields in ascending tag order and then appends the unknown bytes unchanged.
      override fun encode(writer: ProtoWriter, `value`: NoCodePosContextSwitchEvent) {
        if (value.context_type != ContextType.CONTEXT_TYPE_UNSPECIFIED) ContextType.ADAPTER.encodeWithTag(writer, 1, value.context_type)
        if (value.outcome != Outcome.OUTCOME_UNSPECIFIED) Outcome.ADAPTER.encodeWithTag(writer, 2, value.outcome)
        if (value.error_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.error_code)
        if (value.source_account_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.source_account_id)
        if (value.destination_account_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.destination_account_id)
        if (value.source_location_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.source_location_id)
        if (value.destination_location_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.destination_location_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the steps run backwards (unknown
      // bytes first, tag 7 down to tag 1). The finished bytes then come out in the same order as
      // the forward encoder.
      override fun encode(writer: ReverseProtoWriter, `value`: NoCodePosContextSwitchEvent) {
        writer.writeBytes(value.unknownFields)
        if (value.destination_location_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.destination_location_id)
        if (value.source_location_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.source_location_id)
        if (value.destination_account_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.destination_account_id)
        if (value.source_account_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.source_account_id)
        if (value.error_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.error_code)
        if (value.outcome != Outcome.OUTCOME_UNSPECIFIED) Outcome.ADAPTER.encodeWithTag(writer, 2, value.outcome)
        if (value.context_type != ContextType.CONTEXT_TYPE_UNSPECIFIED) ContextType.ADAPTER.encodeWithTag(writer, 1, value.context_type)
      }

      // Locals start at the defaults, so any field missing from the input stays at its default. If
      // a tag appears more than once, the last value read wins.
      override fun decode(reader: ProtoReader): NoCodePosContextSwitchEvent {
        var context_type: ContextType = ContextType.CONTEXT_TYPE_UNSPECIFIED
        var outcome: Outcome = Outcome.OUTCOME_UNSPECIFIED
        var error_code: String = ""
        var source_account_id: String = ""
        var destination_account_id: String = ""
        var source_location_id: String = ""
        var destination_location_id: String = ""
        // forEachTag runs the block once per tag and returns the bytes saved through
        // readUnknownField and addUnknownField, which become the new message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An out-of-range number is stored as an unknown varint under tag 1, so re-encoding
            // keeps it, while context_type keeps whatever value it had before.
            1 -> try { context_type = ContextType.ADAPTER.decode(reader) } catch (e:
                ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag,
                FieldEncoding.VARINT, e.value.toLong()) }
            // Handled the same way as tag 1: an outcome number this enum lacks is kept as unknown
            // varint bytes, and outcome is left unchanged.
            2 -> try { outcome = Outcome.ADAPTER.decode(reader) } catch (e:
                ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag,
                FieldEncoding.VARINT, e.value.toLong()) }
            3 -> error_code = ProtoAdapter.STRING.decode(reader)
            4 -> source_account_id = ProtoAdapter.STRING.decode(reader)
            5 -> destination_account_id = ProtoAdapter.STRING.decode(reader)
            6 -> source_location_id = ProtoAdapter.STRING.decode(reader)
            7 -> destination_location_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return NoCodePosContextSwitchEvent(
          context_type = context_type,
          outcome = outcome,
          error_code = error_code,
          source_account_id = source_account_id,
          destination_account_id = destination_account_id,
          source_location_id = source_location_id,
          destination_location_id = destination_location_id,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; no known field here is marked for redaction, so ids
      // and the error code stay in the redacted copy.
      override fun redact(`value`: NoCodePosContextSwitchEvent): NoCodePosContextSwitchEvent = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed value for Java serialization of this message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
