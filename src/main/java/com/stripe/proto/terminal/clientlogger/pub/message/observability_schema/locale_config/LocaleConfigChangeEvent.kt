/*
 * Models one proto3 event recording a switch from one LocaleConfig to another, with a trigger
 * string, the device locale and any unrecognised wire bytes. Instances are immutable: newBuilder
 * copies every value into a mutable Builder whose build() makes a fresh instance, and copy does
 * the same in one call. The companion ADAPTER computes sizes, encodes, decodes and redacts, and it
 * is passed to the Message superclass so a message can serialise itself. Values equal to their
 * proto3 defaults (null config, empty string) are left off the wire, and decoding restores those
 * defaults for absent tags.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.locale_config

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString
import java.io.IOException

/**
 * Tags 1 to 4 use OMIT_IDENTITY, which matches the adapter's checks that skip null configs and
 * empty strings. unknownFields keeps bytes from tags this class does not know, so they survive a
 * decode followed by a re-encode.
 */
public class LocaleConfigChangeEvent(
    @field:WireField(
        tag = 1,
        adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.locale_config.LocaleConfig#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "fromLocaleConfig",
        schemaIndex = 0
    )
    @JvmField
    public val from_locale_config: LocaleConfig? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.locale_config.LocaleConfig#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "toLocaleConfig",
        schemaIndex = 1
    )
    @JvmField
    public val to_locale_config: LocaleConfig? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    @JvmField
    public val trigger: String = "",
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "deviceLocale",
        schemaIndex = 3
    )
    @JvmField
    public val device_locale: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<LocaleConfigChangeEvent, LocaleConfigChangeEvent.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies the unknown bytes as well, so calling build() on an untouched builder gives a message
   * equal to this one.
   */
  override public fun newBuilder(): Builder {
    val builder = Builder()
    builder.from_locale_config = from_locale_config
    builder.to_locale_config = to_locale_config
    builder.trigger = trigger
    builder.device_locale = device_locale
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * unknownFields takes part in equality, so two events with identical known values but different
   * unrecognised bytes are not equal.
   */
  override public fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LocaleConfigChangeEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (from_locale_config != other.from_locale_config) return false
    if (to_locale_config != other.to_locale_config) return false
    if (trigger != other.trigger) return false
    if (device_locale != other.device_locale) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, and 0 means not yet computed. A message
   * whose hash really works out to 0 is therefore recomputed on every call. Each step multiplies
   * the running value by 37 before adding the next value's hash, with null configs counted as 0.
   */
  override public fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (from_locale_config?.hashCode() ?: 0)
      result = result * 37 + (to_locale_config?.hashCode() ?: 0)
      result = result * 37 + trigger.hashCode()
      result = result * 37 + device_locale.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Null configs are omitted, but trigger and device_locale always appear, even when empty, and
   * each is passed through sanitize first.
   */
  override public fun toString(): String {
    val result = mutableListOf<String>()
    if (from_locale_config != null) result += """from_locale_config=$from_locale_config"""
    if (to_locale_config != null) result += """to_locale_config=$to_locale_config"""
    result += """trigger=${sanitize(trigger)}"""
    result += """device_locale=${sanitize(device_locale)}"""
    return result.joinToString(prefix = "LocaleConfigChangeEvent{", separator = ", ", postfix =
        "}")
  }

  /**
   * Any argument left out keeps this instance's value, including its unknown bytes.
   */
  public fun copy(
    from_locale_config: LocaleConfig? = this.from_locale_config,
    to_locale_config: LocaleConfig? = this.to_locale_config,
    trigger: String = this.trigger,
    device_locale: String = this.device_locale,
    unknownFields: ByteString = this.unknownFields
  ): LocaleConfigChangeEvent = LocaleConfigChangeEvent(from_locale_config, to_locale_config,
      trigger, device_locale, unknownFields)

  /**
   * Starts from the same defaults as the constructor, so a builder with nothing set builds an
   * all-default event.
   */
  public class Builder :
      Message.Builder<LocaleConfigChangeEvent, Builder>() {
    @JvmField
    public var from_locale_config: LocaleConfig? = null

    @JvmField
    public var to_locale_config: LocaleConfig? = null

    @JvmField
    public var trigger: String = ""

    @JvmField
    public var device_locale: String = ""

    // buildUnknownFields gathers whatever was added through addUnknownFields, for example by
    // newBuilder.
    public override fun build(): LocaleConfigChangeEvent =
        LocaleConfigChangeEvent(
      from_locale_config = from_locale_config,
      to_locale_config = to_locale_config,
      trigger = trigger,
      device_locale = device_locale,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * Declares length-delimited encoding, proto3 syntax and the type URL under which this message
     * is identified.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<LocaleConfigChangeEvent> = object :
        ProtoAdapter<LocaleConfigChangeEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      LocaleConfigChangeEvent::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.locale_config.LocaleConfigChangeEvent", 
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/locale_config/locale_config_model.proto"
    ) {
      // Must agree byte for byte with encode, so it skips exactly the same default values. For
      // example, a trigger of "abc" adds 5 bytes: 1 key byte for tag 3, 1 length byte and 3 data
      // bytes.
      public override fun encodedSize(`value`: LocaleConfigChangeEvent): Int {
        var size = value.unknownFields.size
        if (value.from_locale_config != null) size +=
            LocaleConfig.ADAPTER.encodedSizeWithTag(1, value.from_locale_config)
        if (value.to_locale_config != null) size +=
            LocaleConfig.ADAPTER.encodedSizeWithTag(2, value.to_locale_config)
        if (value.trigger != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.trigger)
        if (value.device_locale != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(4, value.device_locale)
        return size
      }

      // Writes known tags in ascending order and appends the unknown bytes last.
      @Throws(IOException::class)
      public override fun encode(writer: ProtoWriter, `value`: LocaleConfigChangeEvent): Unit {
        if (value.from_locale_config != null)
            LocaleConfig.ADAPTER.encodeWithTag(writer, 1, value.from_locale_config)
        if (value.to_locale_config != null)
            LocaleConfig.ADAPTER.encodeWithTag(writer, 2, value.to_locale_config)
        if (value.trigger != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.trigger)
        if (value.device_locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.device_locale)
        writer.writeBytes(value.unknownFields)
      }

      // A ReverseProtoWriter fills its buffer from the back, so the calls run in reverse: unknown
      // bytes first and tag 1 last. This yields the same byte order as the forward encode.
      @Throws(IOException::class)
      public override fun encode(writer: ReverseProtoWriter, `value`: LocaleConfigChangeEvent):
          Unit {
        writer.writeBytes(value.unknownFields)
        if (value.device_locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.device_locale)
        if (value.trigger != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.trigger)
        if (value.to_locale_config != null)
            LocaleConfig.ADAPTER.encodeWithTag(writer, 2, value.to_locale_config)
        if (value.from_locale_config != null)
            LocaleConfig.ADAPTER.encodeWithTag(writer, 1, value.from_locale_config)
      }

      // Each local starts at its default, so a tag missing from the input leaves the proto3
      // default in place.
      @Throws(IOException::class)
      public override fun decode(reader: ProtoReader): LocaleConfigChangeEvent {
        var from_locale_config: LocaleConfig? = null
        var to_locale_config: LocaleConfig? = null
        var trigger: String = ""
        var device_locale: String = ""
        // forEachTag returns the bytes that readUnknownField collected for unhandled tags. If a
        // tag repeats, the later value replaces the earlier one, and nested configs are not
        // merged.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> from_locale_config = LocaleConfig.ADAPTER.decode(reader)
            2 -> to_locale_config = LocaleConfig.ADAPTER.decode(reader)
            3 -> trigger = ProtoAdapter.STRING.decode(reader)
            4 -> device_locale = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LocaleConfigChangeEvent(
          from_locale_config = from_locale_config,
          to_locale_config = to_locale_config,
          trigger = trigger,
          device_locale = device_locale,
          unknownFields = unknownFields
        )
      }

      // Nested configs are redacted through their own adapter and unknown bytes are dropped.
      // trigger and device_locale are kept unchanged.
      public override fun redact(`value`: LocaleConfigChangeEvent): LocaleConfigChangeEvent =
          value.copy(
        from_locale_config = value.from_locale_config?.let(LocaleConfig.ADAPTER::redact),
        to_locale_config = value.to_locale_config?.let(LocaleConfig.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
