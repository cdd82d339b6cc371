/*
 * Holds an ordered list of LocaleEntry messages as a proto3 Wire message and converts it to and
 * from the protobuf wire format. ADAPTER writes each entry as its own length-delimited tag 1
 * record through the repeated form of LocaleEntry.ADAPTER, and decoding appends entries back in
 * the order read. The list is set only through the constructor, so copy, Builder.build and decode
 * all go through the same immutableCopyOf step.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.unknownFields
import okio.ByteString

class LocalizationBundle(
  locale_entries: List<LocaleEntry> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LocalizationBundle, LocalizationBundle.Builder>(ADAPTER, unknownFields) {
  /**
   * Passed through Wire's immutableCopyOf under the name locale_entries, so the exposed list is
   * read-only; an empty list is the proto3 default.
   */
  @field:WireField(
    tag = 1,
    adapter =
        "com.stripe.payserver.lib.lpm_ui_platform.terminal.LocaleEntry#ADAPTER",
    jsonName = "localeEntries",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  @JvmField
  val locale_entries: List<LocaleEntry> = immutableCopyOf("locale_entries", locale_entries)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.locale_entries = locale_entries
    builder.addUnknownFields(unknownFields())
    return builder
  }

  fun copy(
    locale_entries: List<LocaleEntry> = this.locale_entries,
    unknownFields: ByteString = this.unknownFields(),
  ): LocalizationBundle = LocalizationBundle(locale_entries, unknownFields)

  /**
   * Lists compare element by element, so the same entries in another order make two bundles
   * unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LocalizationBundle) return false
    if (unknownFields() != other.unknownFields()) return false
    if (locale_entries != other.locale_entries) return false
    return true
  }

  /**
   * Cached like LocaleEntry's hash, with 0 meaning not yet computed, and the list hash folds in
   * each entry's own hash.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + locale_entries.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list prints as just LocalizationBundle{}.
    if (locale_entries.isNotEmpty()) result += """locale_entries=$locale_entries"""
    return result.joinToString(prefix = "LocalizationBundle{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<LocalizationBundle, Builder>() {
    @JvmField
    var locale_entries: List<LocaleEntry> = emptyList()

    override fun build(): LocalizationBundle = LocalizationBundle(
      locale_entries = locale_entries,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LocalizationBundle> = object : ProtoAdapter<LocalizationBundle>(
      FieldEncoding.LENGTH_DELIMITED,
      LocalizationBundle::class,
      "type.googleapis.com/com.stripe.payserver.lib.lpm_ui_platform.terminal.LocalizationBundle",
      Syntax.PROTO_3,
      null,
      "lib/lpm_ui_platform/terminal/proto/terminal_payment_method_specs.proto"
    ) {
      override fun encodedSize(`value`: LocalizationBundle): Int {
        var size = value.unknownFields().size
        // Counts a tag byte and length prefix for every entry, and an empty list adds 0 bytes; two
        // entries of 5 bytes each cost 2 × (1 + 1 + 5) = 14 bytes.
        size += LocaleEntry.ADAPTER.asRepeated().encodedSizeWithTag(1, value.locale_entries)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: LocalizationBundle) {
        LocaleEntry.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.locale_entries)
        writer.writeBytes(value.unknownFields())
      }

      // Unknown fields are written first because the reverse writer prepends, which leaves entries
      // before unknown fields in the final bytes, as in the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: LocalizationBundle) {
        writer.writeBytes(value.unknownFields())
        LocaleEntry.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.locale_entries)
      }

      override fun decode(reader: ProtoReader): LocalizationBundle {
        val locale_entries = mutableListOf<LocaleEntry>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag 1 record adds one entry, so duplicate entries and their order are kept as
            // read.
            1 -> locale_entries.add(LocaleEntry.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return LocalizationBundle(
          locale_entries = locale_entries,
          unknownFields = unknownFields
        )
      }

      // Runs LocaleEntry redaction on each element and drops the bundle's own unknown fields.
      override fun redact(`value`: LocalizationBundle): LocalizationBundle = value.copy(
        locale_entries = value.locale_entries.redactElements(LocaleEntry.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
