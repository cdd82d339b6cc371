/*
 * Carries one app theme setting as a proto3 message that Wire serializes. Instances are immutable:
 * changes go through newBuilder() or copy(), and the companion ADAPTER does all sizing, encoding
 * and decoding. The theme field is left off the wire when it equals THEME_UNSPECIFIED. A decoded
 * message with no tag 1 therefore equals one that held value 0. Unrecognized tags and unrecognized
 * enum numbers are kept in unknownFields and written back out on re-encode.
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

class TerminalAppThemeSettingEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.TerminalAppThemeSettingEvent${'$'}Theme#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val theme: Theme = Theme.THEME_UNSPECIFIED,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TerminalAppThemeSettingEvent, TerminalAppThemeSettingEvent.Builder>(ADAPTER,
    unknownFields) {
  /**
   * Copies the unknown fields into the builder so that a rebuild-and-build round trip keeps bytes
   * this class could not interpret.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.theme = theme
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(theme: Theme = this.theme, unknownFields: ByteString =
      this.unknownFields): TerminalAppThemeSettingEvent = TerminalAppThemeSettingEvent(theme,
      unknownFields)

  /**
   * Unknown fields take part in equality, so two events with the same theme but different
   * preserved bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TerminalAppThemeSettingEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (theme != other.theme) return false
    return true
  }

  /**
   * Caches the hash in the base Message's hashCode slot, where 0 means not yet computed; a hash
   * that really comes out as 0 is recomputed on every call.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + theme.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Only theme is printed; unknown fields are left out of the text.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """theme=$theme"""
    return result.joinToString(prefix = "TerminalAppThemeSettingEvent{", separator = ", ", postfix =
        "}")
  }

  public class Builder : Message.Builder<TerminalAppThemeSettingEvent, Builder>() {
    public var theme: Theme = Theme.THEME_UNSPECIFIED

    public override fun build(): TerminalAppThemeSettingEvent = TerminalAppThemeSettingEvent(theme,
        buildUnknownFields())
  }

  /**
   * The numbers here are the wire values that fromValue and the adapter map to and from, so
   * renumbering a constant changes how existing encoded data decodes.
   */
  public enum class Theme(
    override val `value`: Int,
  ) : WireEnum {
    THEME_UNSPECIFIED(0),
    THEME_LIGHT(1),
    THEME_DARK(2),
    THEME_SYSTEM(3),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Theme> = object : EnumAdapter<Theme>(
        Theme::class,
        Syntax.PROTO_3,
        THEME_UNSPECIFIED
      ) {
        // Returning null here makes EnumAdapter throw EnumConstantNotFoundException, which decode
        // below catches.
        public override fun fromValue(`value`: Int): Theme? = Theme.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): Theme? = when (value) {
        0 -> THEME_UNSPECIFIED
        1 -> THEME_LIGHT
        2 -> THEME_DARK
        3 -> THEME_SYSTEM
        else -> null
      }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TerminalAppThemeSettingEvent> = object :
        ProtoAdapter<TerminalAppThemeSettingEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      TerminalAppThemeSettingEvent::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.TerminalAppThemeSettingEvent",
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/event_data.proto"
    ) {
      // Must agree byte for byte with both encode overloads; for THEME_DARK that is one tag byte
      // plus one varint byte for 2, so 2 bytes, plus the length of the unknown fields.
      public override fun encodedSize(`value`: TerminalAppThemeSettingEvent): Int {
        var size = value.unknownFields.size
        if (value.theme != Theme.THEME_UNSPECIFIED) size += Theme.ADAPTER.encodedSizeWithTag(1,
            value.theme)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: TerminalAppThemeSettingEvent) {
        if (value.theme != Theme.THEME_UNSPECIFIED) Theme.ADAPTER.encodeWithTag(writer, 1,
            value.theme)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end backwards, so unknown fields are written
      // first to land after tag 1, giving the same byte order as the forward encoder.
      public override fun encode(writer: ReverseProtoWriter, `value`: TerminalAppThemeSettingEvent) {
        writer.writeBytes(value.unknownFields)
        if (value.theme != Theme.THEME_UNSPECIFIED) Theme.ADAPTER.encodeWithTag(writer, 1,
            value.theme)
      }

      public override fun decode(reader: ProtoReader): TerminalAppThemeSettingEvent {
        var theme: Theme = Theme.THEME_UNSPECIFIED
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 repeats, the last value wins. A number outside 0..3, say 7, is not dropped:
            // it is re-added as a varint unknown field under tag 1, and theme keeps its earlier
            // value.
            1 -> try {
              theme = Theme.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return TerminalAppThemeSettingEvent(theme, unknownFields)
      }

      // Only the unknown fields are cleared; theme is kept as it is.
      public override fun redact(`value`: TerminalAppThemeSettingEvent): TerminalAppThemeSettingEvent = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
