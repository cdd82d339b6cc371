/*
 * Models one locale's entry as a proto3 Wire message and converts it to and from the protobuf wire
 * format. ADAPTER handles sizing, encoding, decoding and redaction, while the constructor, copy
 * and Builder produce immutable instances. Fields equal to their proto3 defaults, an empty locale
 * or null localized_messages, are left out when encoding and come back as those defaults on
 * decode.
 */
package com.stripe.payserver.lib.lpm_ui_platform.terminal

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import com.squareup.wire.unknownFields
import okio.ByteString

/**
 * An entry for LocalizationBundle that contains only the localized
 * messages for one locale.
 */
class LocaleEntry(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  val locale: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.stripe.payserver.lib.lpm_ui_platform.terminal.LocalizedMessages#ADAPTER",
    jsonName = "localizedMessages",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  @JvmField
  val localized_messages: LocalizedMessages? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LocaleEntry, LocaleEntry.Builder>(ADAPTER, unknownFields) {
  /**
   * Seeds the builder with the current values and the retained unknown-field bytes, so a later
   * build re-emits tags this class does not decode.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.locale = locale
    builder.localized_messages = localized_messages
    builder.addUnknownFields(unknownFields())
    return builder
  }

  fun copy(
    locale: String = this.locale,
    localized_messages: LocalizedMessages? = this.localized_messages,
    unknownFields: ByteString = this.unknownFields(),
  ): LocaleEntry = LocaleEntry(locale, localized_messages, unknownFields)

  /**
   * Unknown-field bytes take part in equality, so two entries with the same locale and messages
   * but different unrecognized tags compare unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LocaleEntry) return false
    if (unknownFields() != other.unknownFields()) return false
    if (locale != other.locale) return false
    if (localized_messages != other.localized_messages) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
   * hash that really is 0 is recomputed on each call; with unknown-field hash u, locale hash l and
   * null messages, the result is (u*37 + l)*37.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + locale.hashCode()
      result = result * 37 + (localized_messages?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The locale is always shown, even when empty, and is passed through sanitize; the nested
    // messages appear only when present.
    result += """locale=${sanitize(locale)}"""
    if (localized_messages != null) result += """localized_messages=$localized_messages"""
    return result.joinToString(prefix = "LocaleEntry{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<LocaleEntry, Builder>() {
    @JvmField
    var locale: String = ""

    @JvmField
    var localized_messages: LocalizedMessages? = null

    override fun build(): LocaleEntry = LocaleEntry(
      locale = locale,
      localized_messages = localized_messages,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LocaleEntry> = object : ProtoAdapter<LocaleEntry>(
      FieldEncoding.LENGTH_DELIMITED,
      LocaleEntry::class,
      "type.googleapis.com/com.stripe.payserver.lib.lpm_ui_platform.terminal.LocaleEntry",
      Syntax.PROTO_3,
      null,
      "lib/lpm_ui_platform/terminal/proto/terminal_payment_method_specs.proto"
    ) {
      // Must skip fields under exactly the same conditions as encode, since this size is used as
      // the length prefix; the default empty locale and null messages add nothing.
      override fun encodedSize(`value`: LocaleEntry): Int {
        var size = value.unknownFields().size
        if (value.locale != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.locale)
        if (value.localized_messages != null) size +=
            LocalizedMessages.ADAPTER.encodedSizeWithTag(2, value.localized_messages)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: LocaleEntry) {
        if (value.locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.locale)
        if (value.localized_messages != null)
            LocalizedMessages.ADAPTER.encodeWithTag(writer, 2, value.localized_messages)
        writer.writeBytes(value.unknownFields())
      }

      // The reverse writer builds output back to front, so writing unknown fields, then tag 2,
      // then tag 1 gives the same byte order as the forward encode: tag 1, tag 2, unknown fields.
      override fun encode(writer: ReverseProtoWriter, `value`: LocaleEntry) {
        writer.writeBytes(value.unknownFields())
        if (value.localized_messages != null)
            LocalizedMessages.ADAPTER.encodeWithTag(writer, 2, value.localized_messages)
        if (value.locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.locale)
      }

      // Starts from the proto3 defaults; a tag seen more than once replaces the earlier value, and
      // any unrecognized tag is kept in the returned unknownFields.
      override fun decode(reader: ProtoReader): LocaleEntry {
        var locale: String = ""
        var localized_messages: LocalizedMessages? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> locale = ProtoAdapter.STRING.decode(reader)
            2 -> localized_messages = LocalizedMessages.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LocaleEntry(
          locale = locale,
          localized_messages = localized_messages,
          unknownFields = unknownFields
        )
      }

      // Keeps the locale as it is, redacts the nested messages through their own adapter and drops
      // all unknown fields.
      override fun redact(`value`: LocaleEntry): LocaleEntry = value.copy(
        localized_messages = value.localized_messages?.let(LocalizedMessages.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
