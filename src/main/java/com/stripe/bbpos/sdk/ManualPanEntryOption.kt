/*
 * Holds five manual-entry flags as a Wire proto3 message and converts the message to and from
 * bytes. The flags carry tags 1 to 5 in constructor order, and the adapter's flags() list, the
 * decode array and the constructor calls all depend on that order. Only true flags are written,
 * since false is the proto3 default. Tags the message does not know travel through as
 * unknown-field bytes, so a re-encode keeps them.
 */
package com.stripe.bbpos.sdk

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import okio.ByteString

/**
 * What the reader's manual card entry asks for and shows in clear: the flags the option mapper
 * packs into the SDK's hex option byte.
 */
class ManualPanEntryOption(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
  @JvmField
  val requirePan: Boolean = false,
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
  @JvmField
  val requireExpiryDate: Boolean = false,
  @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
  @JvmField
  val requireCvv: Boolean = false,
  @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3)
  @JvmField
  val showPanFirstSixDigitsInClearText: Boolean = false,
  @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4)
  @JvmField
  val showExpiryDateInClearText: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ManualPanEntryOption, ManualPanEntryOption.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every flag and the unknown bytes, so building an untouched builder gives an equal
   * message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.requirePan = requirePan
    builder.requireExpiryDate = requireExpiryDate
    builder.requireCvv = requireCvv
    builder.showPanFirstSixDigitsInClearText = showPanFirstSixDigitsInClearText
    builder.showExpiryDateInClearText = showExpiryDateInClearText
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    requirePan: Boolean = this.requirePan,
    requireExpiryDate: Boolean = this.requireExpiryDate,
    requireCvv: Boolean = this.requireCvv,
    showPanFirstSixDigitsInClearText: Boolean = this.showPanFirstSixDigitsInClearText,
    showExpiryDateInClearText: Boolean = this.showExpiryDateInClearText,
    unknownFields: ByteString = this.unknownFields
  ): ManualPanEntryOption = ManualPanEntryOption(
    requirePan, requireExpiryDate, requireCvv, showPanFirstSixDigitsInClearText, showExpiryDateInClearText, unknownFields
  )

  /**
   * Unknown fields count here: the same flags with different extra bytes compare unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ManualPanEntryOption) return false
    return unknownFields == other.unknownFields &&
      requirePan == other.requirePan &&
      requireExpiryDate == other.requireExpiryDate &&
      requireCvv == other.requireCvv &&
      showPanFirstSixDigitsInClearText == other.showPanFirstSixDigitsInClearText &&
      showExpiryDateInClearText == other.showExpiryDateInClearText
  }

  /**
   * The hash is cached in the base class field, where 0 means not yet computed, so a hash that
   * works out to exactly 0 is recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + requirePan.hashCode()
      result = result * 37 + requireExpiryDate.hashCode()
      result = result * 37 + requireCvv.hashCode()
      result = result * 37 + showPanFirstSixDigitsInClearText.hashCode()
      result = result * 37 + showExpiryDateInClearText.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String =
    "ManualPanEntryOption{requirePan=$requirePan, requireExpiryDate=$requireExpiryDate, requireCvv=$requireCvv, " +
      "showPanFirstSixDigitsInClearText=$showPanFirstSixDigitsInClearText, showExpiryDateInClearText=$showExpiryDateInClearText}"

  /**
   * Its fields start false, like the constructor defaults, and build() adds whatever unknown
   * fields were collected.
   */
  class Builder : Message.Builder<ManualPanEntryOption, Builder>() {
    @JvmField
    var requirePan: Boolean = false

    @JvmField
    var requireExpiryDate: Boolean = false

    @JvmField
    var requireCvv: Boolean = false

    @JvmField
    var showPanFirstSixDigitsInClearText: Boolean = false

    @JvmField
    var showExpiryDateInClearText: Boolean = false

    override fun build(): ManualPanEntryOption = ManualPanEntryOption(
      requirePan, requireExpiryDate, requireCvv, showPanFirstSixDigitsInClearText, showExpiryDateInClearText, buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ManualPanEntryOption> = object : ProtoAdapter<ManualPanEntryOption>(
      FieldEncoding.LENGTH_DELIMITED,
      ManualPanEntryOption::class,
      "type.googleapis.com/ManualPanEntryOption",
      PROTO_3,
      null,
      "com/stripe/bbpos/sdk/manual_pan_entry_option.proto"
    ) {
      // The flag at index i goes with tag i + 1, so requireCvv, at index 2, is tag 3.
      private fun ManualPanEntryOption.flags() =
        listOf(requirePan, requireExpiryDate, requireCvv, showPanFirstSixDigitsInClearText, showExpiryDateInClearText)

      // Each true flag costs two bytes: one for the tag key, since every tag here is below 16, and
      // one for the value. With requirePan and requireCvv set and no unknown fields, the size is
      // 4.
      override fun encodedSize(`value`: ManualPanEntryOption): Int =
        value.unknownFields.size + value.flags().withIndex().sumOf { (index, flag) ->
          if (flag) ProtoAdapter.BOOL.encodedSizeWithTag(index + 1, true) else 0
        }

      // Known fields are written before the unknown ones.
      override fun encode(writer: ProtoWriter, `value`: ManualPanEntryOption) {
        value.flags().forEachIndexed { index, flag -> if (flag) ProtoAdapter.BOOL.encodeWithTag(writer, index + 1, true) }
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the unknown fields go first and the
      // flags run from tag 5 down to 1. The resulting bytes match the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: ManualPanEntryOption) {
        writer.writeBytes(value.unknownFields)
        value.flags().withIndex().reversed().forEach { (index, flag) ->
          if (flag) ProtoAdapter.BOOL.encodeWithTag(writer, index + 1, true)
        }
      }

      override fun decode(reader: ProtoReader): ManualPanEntryOption {
        // Absent flags stay false, and a repeated tag overwrites the earlier one, so the last
        // value read wins.
        val flags = BooleanArray(5)
        // Tags outside 1 to 5 end up in the unknown-field bytes that forEachTag returns.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            in 1..5 -> flags[tag - 1] = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ManualPanEntryOption(flags[0], flags[1], flags[2], flags[3], flags[4], unknownFields)
      }

      // Only the unknown fields are dropped; no flag is marked redacted, so all five stay.
      override fun redact(`value`: ManualPanEntryOption): ManualPanEntryOption = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
