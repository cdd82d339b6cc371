/*
 * Wraps a terminal setting reported by the reader as a Wire proto3 message with no declared
 * fields. Decoding keeps every tag as raw unknown-field bytes, and encoding writes them back
 * unchanged. Status maps the numeric codes of a setting write to constants through its own enum
 * adapter.
 */
package com.stripe.bbpos.sdk

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import okio.ByteString

/**
 * One terminal setting as the reader reports it. No caller names a field of it, so every field is
 * kept as an unknown field; [Status] is how writing a setting went, the same codes as
 * [AidValue.Status].
 */
class TerminalSettingValue(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TerminalSettingValue, TerminalSettingValue.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(unknownFields: ByteString = this.unknownFields): TerminalSettingValue = TerminalSettingValue(unknownFields)

  /**
   * Equality compares the raw bytes, so the same fields written in a different order compare
   * unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TerminalSettingValue) return false
    return unknownFields == other.unknownFields
  }

  /**
   * Computed from the bytes on each call rather than cached in the base class.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Prints no content, since there is no named field to show.
   */
  override fun toString(): String = "TerminalSettingValue{}"

  class Builder : Message.Builder<TerminalSettingValue, Builder>() {
    override fun build(): TerminalSettingValue = TerminalSettingValue(buildUnknownFields())
  }

  /**
   * Each constant's value is its wire number. 0 is the proto3 default, which the adapter uses as
   * the identity value.
   */
  enum class Status(
    override val value: Int
  ) : WireEnum {
    TERMINAL_SETTING_STATUS_UNKNOWN(0),

    SUCCESS(1),

    TLV_INCORRECT(2),

    TAG_NOT_FOUND(3),

    LENGTH_INCORRECT(4),

    BOOTLOADER_NOT_SUPPORT(5),

    TAG_NOT_ALLOWED_TO_ACCESS(6),

    TAG_NOT_WRITTEN_CORRECTLY(7),

    INVALID_VALUE(8),

    USER_DEFINED_DATA_NOT_ENALBLED(9),

    TAG_NOT_UPDATED(10),

    UNKNOWN(11);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Status> = object : EnumAdapter<Status>(
        Status::class,
        PROTO_3,
        TERMINAL_SETTING_STATUS_UNKNOWN
      ) {
        // Delegates to the companion lookup, so the adapter and Java callers resolve numbers the
        // same way.
        override fun fromValue(value: Int): Status? = Status.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): Status? = entries.firstOrNull { it.value == value }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TerminalSettingValue> = object : ProtoAdapter<TerminalSettingValue>(
      FieldEncoding.LENGTH_DELIMITED,
      TerminalSettingValue::class,
      "type.googleapis.com/TerminalSettingValue",
      PROTO_3,
      null,
      "com/stripe/bbpos/sdk/terminal_setting_value.proto"
    ) {
      override fun encodedSize(`value`: TerminalSettingValue): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: TerminalSettingValue) {
        writer.writeBytes(value.unknownFields)
      }

      // A single block of bytes needs no reordering for the reverse writer.
      override fun encode(writer: ReverseProtoWriter, `value`: TerminalSettingValue) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): TerminalSettingValue =
        TerminalSettingValue(reader.forEachTag { tag -> reader.readUnknownField(tag) })

      // Dropping the unknown fields leaves an empty message, since they are all it holds.
      override fun redact(`value`: TerminalSettingValue): TerminalSettingValue = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
