/*
 * Defines a proto3 event message with two enum fields, an action and a screen timeout, for the
 * observability schema, together with its builder, binary adapter and both enums. Callers build an
 * instance through the constructor, copy() or the Builder, and ADAPTER turns it into wire bytes
 * and back. Fields holding their zero constant are left out of the encoding. Tag numbers the
 * reader does not recognise, and enum numbers the enums do not define, are kept as raw unknown
 * fields so that re-encoding preserves them. Apart from that raw byte string, instances hold only
 * two immutable enum values.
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
import kotlin.jvm.JvmStatic

public class StandalonePosSplashScreenSettingEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.StandalonePosSplashScreenSettingEvent${'$'}Action#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val action: Action = Action.ACTION_UNSPECIFIED,
  @field:WireField(
    tag = 2,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.StandalonePosSplashScreenSettingEvent${'$'}ScreenTimeout#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "screenTimeout",
    schemaIndex = 1
  )
  public val screen_timeout: ScreenTimeout = ScreenTimeout.SCREEN_TIMEOUT_UNSPECIFIED,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<StandalonePosSplashScreenSettingEvent,
    StandalonePosSplashScreenSettingEvent.Builder>(ADAPTER, unknownFields) {
  /**
   * The builder also gets the unknown field bytes, so a value rebuilt from it keeps any fields
   * this schema does not define.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.action = action
    builder.screen_timeout = screen_timeout
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    action: Action = this.action,
    screen_timeout: ScreenTimeout = this.screen_timeout,
    unknownFields: ByteString = this.unknownFields,
  ): StandalonePosSplashScreenSettingEvent = StandalonePosSplashScreenSettingEvent(action,
      screen_timeout, unknownFields)

  /**
   * The unknown field bytes take part in equality, so two events with the same action and timeout
   * but different unread extra fields are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StandalonePosSplashScreenSettingEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (action != other.action) return false
    if (screen_timeout != other.screen_timeout) return false
    return true
  }

  /**
   * The value is cached in the inherited hashCode field, with 0 meaning not yet computed. A hash
   * that happens to come out as 0 is therefore recomputed on every call, which gives the same
   * answer but skips the cache.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + action.hashCode()
      result = result * 37 + screen_timeout.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Only the two enum names are listed. Unknown field bytes never appear, so two unequal events
   * can print identically.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """action=$action"""
    result += """screen_timeout=$screen_timeout"""
    return result.joinToString(prefix = "StandalonePosSplashScreenSettingEvent{", separator = ", ",
        postfix = "}")
  }

  /**
   * This is a mutable counterpart of the message. Its fields start at the zero constants, the same
   * defaults the constructor uses.
   */
  public class Builder :
      Message.Builder<StandalonePosSplashScreenSettingEvent, Builder>() {
    @JvmField
    public var action: Action = Action.ACTION_UNSPECIFIED

    @JvmField
    public var screen_timeout: ScreenTimeout = ScreenTimeout.SCREEN_TIMEOUT_UNSPECIFIED

    /**
     * buildUnknownFields() supplies whatever was added through addUnknownFields, for example by
     * newBuilder().
     */
    override fun build(): StandalonePosSplashScreenSettingEvent =
        StandalonePosSplashScreenSettingEvent(action, screen_timeout, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<StandalonePosSplashScreenSettingEvent> =
        object : ProtoAdapter<StandalonePosSplashScreenSettingEvent>(
          FieldEncoding.LENGTH_DELIMITED, 
          StandalonePosSplashScreenSettingEvent::class,
          "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.StandalonePosSplashScreenSettingEvent", 
          Syntax.PROTO_3, 
          null, 
          "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/event_data.proto"
        ) {
          // This must count exactly the bytes that encode writes. Example: with action
          // ACTION_MANUAL_SCREEN_LOCK and an unspecified timeout, there is 1 tag byte plus 1
          // varint byte for the value 2, so the size is 2 plus the length of the unknown field
          // bytes.
          override fun encodedSize(value: StandalonePosSplashScreenSettingEvent): Int {
            var size = value.unknownFields.size
            if (value.action != Action.ACTION_UNSPECIFIED) size +=
                Action.ADAPTER.encodedSizeWithTag(1, value.action)
            if (value.screen_timeout != ScreenTimeout.SCREEN_TIMEOUT_UNSPECIFIED) size +=
                ScreenTimeout.ADAPTER.encodedSizeWithTag(2, value.screen_timeout)
            return size
          }

          override fun encode(writer: ProtoWriter,
              value: StandalonePosSplashScreenSettingEvent) {
            // The zero constant is skipped, as proto3 requires for implicit fields, so a default
            // event with no unknown fields encodes to zero bytes.
            if (value.action != Action.ACTION_UNSPECIFIED) Action.ADAPTER.encodeWithTag(writer, 1,
                value.action)
            if (value.screen_timeout != ScreenTimeout.SCREEN_TIMEOUT_UNSPECIFIED)
                ScreenTimeout.ADAPTER.encodeWithTag(writer, 2, value.screen_timeout)
            writer.writeBytes(value.unknownFields)
          }

          // A reverse writer fills its buffer from the end, so steps run in the opposite order
          // here. The resulting bytes match the forward encode: field 1, then field 2, then the
          // unknown fields.
          override fun encode(writer: ReverseProtoWriter,
              value: StandalonePosSplashScreenSettingEvent) {
            writer.writeBytes(value.unknownFields)
            if (value.screen_timeout != ScreenTimeout.SCREEN_TIMEOUT_UNSPECIFIED)
                ScreenTimeout.ADAPTER.encodeWithTag(writer, 2, value.screen_timeout)
            if (value.action != Action.ACTION_UNSPECIFIED) Action.ADAPTER.encodeWithTag(writer, 1,
                value.action)
          }

          override fun decode(reader: ProtoReader): StandalonePosSplashScreenSettingEvent {
            var action: Action = Action.ACTION_UNSPECIFIED
            var screen_timeout: ScreenTimeout = ScreenTimeout.SCREEN_TIMEOUT_UNSPECIFIED
            // Any field read in the loop overwrites the earlier value, so when a tag repeats, the
            // last occurrence wins. forEachTag returns the unknown fields collected during the
            // loop.
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> try {
                  action = Action.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  // A number that Action does not define leaves action at its default. The number
                  // is kept as a varint unknown field under tag 1, so it survives re-encoding.
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                2 -> try {
                  screen_timeout = ScreenTimeout.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                else -> reader.readUnknownField(tag)
              }
            }
            return StandalonePosSplashScreenSettingEvent(
              action = action,
              screen_timeout = screen_timeout,
              unknownFields = unknownFields
            )
          }

          // Redaction only strips the unknown field bytes. Both enum fields stay as they are.
          override fun redact(value: StandalonePosSplashScreenSettingEvent):
              StandalonePosSplashScreenSettingEvent = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

    /**
     * This fixed stream version is used when instances go through Java serialization.
     */
    private const val serialVersionUID: Long = 0L
  }

  public enum class Action(
    override val `value`: Int,
  ) : WireEnum {
    ACTION_UNSPECIFIED(0),
    ACTION_SCREEN_TIMEOUT_CHANGED(1),
    ACTION_MANUAL_SCREEN_LOCK(2),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Action> = object : EnumAdapter<Action>(
        Action::class, 
        Syntax.PROTO_3, 
        ACTION_UNSPECIFIED
      ) {
        // The adapter delegates to fromValue. When that returns null, EnumAdapter raises
        // EnumConstantNotFoundException, which decode catches.
        override fun fromValue(`value`: Int): Action? = Action.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): Action? = when (value) {
        0 -> ACTION_UNSPECIFIED
        1 -> ACTION_SCREEN_TIMEOUT_CHANGED
        2 -> ACTION_MANUAL_SCREEN_LOCK
        else -> null
      }
    }
  }

  public enum class ScreenTimeout(
    override val `value`: Int,
  ) : WireEnum {
    /**
     * Each constant's wire number is its position in the list, not a count of minutes. For
     * example, SCREEN_TIMEOUT_FIVE_MINUTES is sent as 3.
     */
    SCREEN_TIMEOUT_UNSPECIFIED(0),
    SCREEN_TIMEOUT_ONE_MINUTE(1),
    SCREEN_TIMEOUT_TWO_MINUTES(2),
    SCREEN_TIMEOUT_FIVE_MINUTES(3),
    SCREEN_TIMEOUT_TEN_MINUTES(4),
    SCREEN_TIMEOUT_NEVER(5),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<ScreenTimeout> = object : EnumAdapter<ScreenTimeout>(
        ScreenTimeout::class, 
        Syntax.PROTO_3, 
        SCREEN_TIMEOUT_UNSPECIFIED
      ) {
        override fun fromValue(`value`: Int): ScreenTimeout? = ScreenTimeout.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): ScreenTimeout? = when (value) {
        0 -> SCREEN_TIMEOUT_UNSPECIFIED
        1 -> SCREEN_TIMEOUT_ONE_MINUTE
        2 -> SCREEN_TIMEOUT_TWO_MINUTES
        3 -> SCREEN_TIMEOUT_FIVE_MINUTES
        4 -> SCREEN_TIMEOUT_TEN_MINUTES
        5 -> SCREEN_TIMEOUT_NEVER
        else -> null
      }
    }
  }
}
