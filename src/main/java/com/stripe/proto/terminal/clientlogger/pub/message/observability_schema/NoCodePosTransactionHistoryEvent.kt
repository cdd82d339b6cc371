/*
 * Defines a protocol-buffer (proto3) message recording one action on a transaction history screen,
 * built on the Wire runtime. The message holds an action, an outcome, a search query length, a
 * result count, a more-results flag and an error code. Instances are immutable: they are changed
 * through copy or through a Builder from newBuilder. The companion ADAPTER converts between bytes
 * and instances. Any field equal to its proto3 default is left out of the encoded bytes, and
 * fields the schema does not know are carried in unknownFields so they survive a
 * decode-then-encode round trip.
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
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * Each constructor default matches the proto3 zero value that OMIT_IDENTITY drops on the wire. A
 * decoded message with a field absent and one built with that field set to its default are
 * therefore identical.
 */
public class NoCodePosTransactionHistoryEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.NoCodePosTransactionHistoryEvent${'$'}Action#ADAPTER",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val action: NoCodePosTransactionHistoryEvent.Action =
      NoCodePosTransactionHistoryEvent.Action.ACTION_UNSPECIFIED,
  @field:WireField(
    tag = 2,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.NoCodePosTransactionHistoryEvent${'$'}Outcome#ADAPTER",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val outcome: NoCodePosTransactionHistoryEvent.Outcome =
      NoCodePosTransactionHistoryEvent.Outcome.OUTCOME_UNSPECIFIED,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "searchQueryLength",
  )
  public val search_query_length: Int = 0,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 3,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "resultCount",
  )
  public val result_count: Int = 0,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 4,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "hasMoreResults",
  )
  public val has_more_results: Boolean = false,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 5,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "errorCode",
  )
  public val error_code: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<NoCodePosTransactionHistoryEvent, NoCodePosTransactionHistoryEvent.Builder>(ADAPTER,
    unknownFields) {
  // Copies every field, including the raw unknown-field bytes, so build() on an unmodified builder
  // gives a message equal to this one.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.action = action
    builder.outcome = outcome
    builder.search_query_length = search_query_length
    builder.result_count = result_count
    builder.has_more_results = has_more_results
    builder.error_code = error_code
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Unknown fields take part in equality. Two messages with the same known fields but different
  // unrecognised data on the wire are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NoCodePosTransactionHistoryEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (action != other.action) return false
    if (outcome != other.outcome) return false
    if (search_query_length != other.search_query_length) return false
    if (result_count != other.result_count) return false
    if (has_more_results != other.has_more_results) return false
    if (error_code != other.error_code) return false
    return true
  }

  // The hash is cached in the inherited hashCode field, and 0 means "not yet computed". If the
  // hash really comes out as 0, it is recomputed on every call. Each field is folded in with
  // multiplier 37, for example r = u*37 + action.hashCode(), in the same order equals compares
  // them.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + action.hashCode()
      result = result * 37 + outcome.hashCode()
      result = result * 37 + search_query_length.hashCode()
      result = result * 37 + result_count.hashCode()
      result = result * 37 + has_more_results.hashCode()
      result = result * 37 + error_code.hashCode()
      hashCode = result
    }
    return result
  }

  // error_code goes through sanitize before it is joined in, so its text cannot break the
  // brace-and-comma layout of the output.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """action=$action"""
    result += """outcome=$outcome"""
    result += """search_query_length=$search_query_length"""
    result += """result_count=$result_count"""
    result += """has_more_results=$has_more_results"""
    result += """error_code=${sanitize(error_code)}"""
    return result.joinToString(prefix = "NoCodePosTransactionHistoryEvent{", separator = ", ", postfix = "}")
  }

  // Parameters default to the current values, so naming one argument changes only that field.
  // Unknown fields are kept unless they are passed explicitly.
  public fun copy(
    action: NoCodePosTransactionHistoryEvent.Action = this.action,
    outcome: NoCodePosTransactionHistoryEvent.Outcome = this.outcome,
    search_query_length: Int = this.search_query_length,
    result_count: Int = this.result_count,
    has_more_results: Boolean = this.has_more_results,
    error_code: String = this.error_code,
    unknownFields: ByteString = this.unknownFields,
  ): NoCodePosTransactionHistoryEvent = NoCodePosTransactionHistoryEvent(action, outcome,
      search_query_length, result_count, has_more_results, error_code, unknownFields)

  // value is the number written on the wire. Entry 0 is the proto3 default, and a field holding it
  // is never encoded.
  public enum class Action(
    override val `value`: Int,
  ) : WireEnum {
    ACTION_UNSPECIFIED(0),
    ACTION_HISTORY_OPENED(1),
    ACTION_SEARCH_COMPLETED(2),
    ACTION_TRANSACTION_OPENED(3),
    ;

    public companion object {
      /**
       * The adapter treats ACTION_UNSPECIFIED as the identity value under proto3 rules. It
       * resolves numbers through fromValue below.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<Action> = object : EnumAdapter<Action>(
        Action::class,
        Syntax.PROTO_3,
        ACTION_UNSPECIFIED
      ) {
        override fun fromValue(`value`: Int): Action? = Action.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): Action? = when (value) {
        0 -> ACTION_UNSPECIFIED
        1 -> ACTION_HISTORY_OPENED
        2 -> ACTION_SEARCH_COMPLETED
        3 -> ACTION_TRANSACTION_OPENED
        else -> null
      }
    }
  }

  // Follows the same wire rules as Action: 0 is the omitted default, and other numbers map
  // one-to-one to the entries.
  public enum class Outcome(
    override val `value`: Int,
  ) : WireEnum {
    OUTCOME_UNSPECIFIED(0),
    OUTCOME_SUCCEEDED(1),
    OUTCOME_FAILED(2),
    OUTCOME_CANCELLED(3),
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
        1 -> OUTCOME_SUCCEEDED
        2 -> OUTCOME_FAILED
        3 -> OUTCOME_CANCELLED
        else -> null
      }
    }
  }

  // Starts every field at its proto3 default. A message built without setting any field encodes
  // only whatever unknown fields were added.
  public class Builder :
      Message.Builder<NoCodePosTransactionHistoryEvent, Builder>() {
    @JvmField
    public var action: NoCodePosTransactionHistoryEvent.Action =
        NoCodePosTransactionHistoryEvent.Action.ACTION_UNSPECIFIED

    @JvmField
    public var outcome: NoCodePosTransactionHistoryEvent.Outcome =
        NoCodePosTransactionHistoryEvent.Outcome.OUTCOME_UNSPECIFIED

    @JvmField
    public var search_query_length: Int = 0

    @JvmField
    public var result_count: Int = 0

    @JvmField
    public var has_more_results: Boolean = false

    @JvmField
    public var error_code: String = ""

    /**
     * buildUnknownFields gathers the bytes added through addUnknownFields, for example those
     * copied in by newBuilder.
     */
    public override fun build(): NoCodePosTransactionHistoryEvent = NoCodePosTransactionHistoryEvent(
      action, outcome, search_query_length, result_count, has_more_results, error_code,
          buildUnknownFields())
  }

  public companion object {
    /**
     * The encoding is length-delimited because the message is nested as bytes inside a parent. The
     * type URL and the proto3 syntax identify the schema when the message is packed into an Any.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<NoCodePosTransactionHistoryEvent> =
        object : ProtoAdapter<NoCodePosTransactionHistoryEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      NoCodePosTransactionHistoryEvent::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.NoCodePosTransactionHistoryEvent", 
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/event_data.proto"
    ) {
      // Must count exactly what encode writes, so it skips the same default fields. Example:
      // action=ACTION_SEARCH_COMPLETED (2) adds 1 tag byte plus 1 varint byte, and result_count=5
      // adds 2 more. With the other fields at their defaults and no unknown fields, the size is 4.
      public override fun encodedSize(`value`: NoCodePosTransactionHistoryEvent): Int {
        var size = value.unknownFields.size
        if (value.action != NoCodePosTransactionHistoryEvent.Action.ACTION_UNSPECIFIED) size +=
            NoCodePosTransactionHistoryEvent.Action.ADAPTER.encodedSizeWithTag(1, value.action)
        if (value.outcome != NoCodePosTransactionHistoryEvent.Outcome.OUTCOME_UNSPECIFIED) size +=
            NoCodePosTransactionHistoryEvent.Outcome.ADAPTER.encodedSizeWithTag(2, value.outcome)
        if (value.search_query_length != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3,
            value.search_query_length)
        if (value.result_count != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(4,
            value.result_count)
        if (value.has_more_results != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(5,
            value.has_more_results)
        if (value.error_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6,
            value.error_code)
        return size
      }

      // Writes known fields in ascending tag order, then appends the unknown-field bytes unchanged
      // at the end.
      public override fun encode(writer: ProtoWriter, `value`: NoCodePosTransactionHistoryEvent):
          Unit {
        if (value.action != NoCodePosTransactionHistoryEvent.Action.ACTION_UNSPECIFIED)
            NoCodePosTransactionHistoryEvent.Action.ADAPTER.encodeWithTag(writer, 1, value.action)
        if (value.outcome != NoCodePosTransactionHistoryEvent.Outcome.OUTCOME_UNSPECIFIED)
            NoCodePosTransactionHistoryEvent.Outcome.ADAPTER.encodeWithTag(writer, 2, value.outcome)
        if (value.search_query_length != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3,
            value.search_query_length)
        if (value.result_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4,
            value.result_count)
        if (value.has_more_results != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5,
            value.has_more_results)
        if (value.error_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.error_code)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end. Writing unknown fields first and tags
      // from 6 down to 1 gives the same byte order as the forward encode above.
      public override fun encode(writer: ReverseProtoWriter,
          `value`: NoCodePosTransactionHistoryEvent): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.error_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.error_code)
        if (value.has_more_results != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5,
            value.has_more_results)
        if (value.result_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4,
            value.result_count)
        if (value.search_query_length != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3,
            value.search_query_length)
        if (value.outcome != NoCodePosTransactionHistoryEvent.Outcome.OUTCOME_UNSPECIFIED)
            NoCodePosTransactionHistoryEvent.Outcome.ADAPTER.encodeWithTag(writer, 2, value.outcome)
        if (value.action != NoCodePosTransactionHistoryEvent.Action.ACTION_UNSPECIFIED)
            NoCodePosTransactionHistoryEvent.Action.ADAPTER.encodeWithTag(writer, 1, value.action)
      }

      public override fun decode(reader: ProtoReader): NoCodePosTransactionHistoryEvent {
        var action: NoCodePosTransactionHistoryEvent.Action =
            NoCodePosTransactionHistoryEvent.Action.ACTION_UNSPECIFIED
        var outcome: NoCodePosTransactionHistoryEvent.Outcome =
            NoCodePosTransactionHistoryEvent.Outcome.OUTCOME_UNSPECIFIED
        var search_query_length: Int = 0
        var result_count: Int = 0
        var has_more_results: Boolean = false
        var error_code: String = ""
        // forEachTag runs the lambda once per field on the wire and returns the bytes of every
        // field passed to readUnknownField or addUnknownField. If a tag appears more than once,
        // the last value wins, because each case overwrites its local variable.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Unrecognised enum values are kept as unknown varint fields.
            1 -> try {
              action = NoCodePosTransactionHistoryEvent.Action.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // For example, action number 9 on the wire leaves action at ACTION_UNSPECIFIED and
              // stores 9 under tag 1. Re-encoding then writes 9 back rather than dropping it.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> try {
              outcome = NoCodePosTransactionHistoryEvent.Outcome.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // A negative INT32 comes in as a 10-byte varint and decodes back to the same negative
            // Int.
            3 -> search_query_length = ProtoAdapter.INT32.decode(reader)
            4 -> result_count = ProtoAdapter.INT32.decode(reader)
            5 -> has_more_results = ProtoAdapter.BOOL.decode(reader)
            6 -> error_code = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Fields that never appeared keep the defaults set above, which matches the constructor
        // defaults.
        return NoCodePosTransactionHistoryEvent(
          action = action,
          outcome = outcome,
          search_query_length = search_query_length,
          result_count = result_count,
          has_more_results = has_more_results,
          error_code = error_code,
          unknownFields = unknownFields
        )
      }

      // No field here is marked redacted, so redaction removes only the unknown-field bytes and
      // keeps every known value, error_code included.
      public override fun redact(`value`: NoCodePosTransactionHistoryEvent):
          NoCodePosTransactionHistoryEvent = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * All serialized messages share this fixed version id.
     */
    private const val serialVersionUID: Long = 0L
  }
}
