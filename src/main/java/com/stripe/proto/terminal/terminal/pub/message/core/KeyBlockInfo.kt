/*
 * Defines an immutable proto3 message holding a key block's type, check value, keyset id and slot,
 * along with a mutable Builder and a Wire ProtoAdapter that reads and writes it. Fields left at
 * their defaults (invalid type, empty strings, zero) are left out of the encoded bytes, and
 * decoding restores those same defaults when a tag is absent. Decoding gathers unrecognized tags
 * into unknownFields. Equality, hashing, newBuilder, copy and both encoders all carry those
 * unknown fields, so they survive a decode and re-encode round trip.
 */
package com.stripe.proto.terminal.terminal.pub.message.core

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Additional key block metadata.
 */
@Suppress("ALL")
class KeyBlockInfo(
  /**
   * Type of the key block.
   */
  @WireField(
    tag = 1,
    adapter = "com.stripe.proto.terminal.terminal.pub.message.core.KeyBlockType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val type: KeyBlockType = KeyBlockType.KEY_BLOCK_TYPE_INVALID,
  /**
   * Key Check Value of the key.
   */
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val kcv: String = "",
  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "keysetId",
    schemaIndex = 2
  )
  val keyset_id: String = "",
  @WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  val slot: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<KeyBlockInfo, KeyBlockInfo.Builder>(ADAPTER, unknownFields) {

  /**
   * Copies every field and the retained unknown fields into a new Builder, so calling build() on
   * an unchanged builder gives an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.type = type
    builder.kcv = kcv
    builder.keyset_id = keyset_id
    builder.slot = slot
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is KeyBlockInfo) return false
    // Unknown fields count toward equality, so two messages with the same declared fields but
    // different retained tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (kcv != other.kcv) return false
    if (keyset_id != other.keyset_id) return false
    if (slot != other.slot) return false
    return true
  }

  override fun hashCode(): Int {
    // The inherited hashCode field caches the result, with zero meaning not yet computed; a
    // message whose real hash is zero is recomputed on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + kcv.hashCode()
      result = result * 37 + keyset_id.hashCode()
      result = result * 37 + slot.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """type=$type"""
    // The two string fields go through sanitize before printing; unknown fields are not printed.
    result += """kcv=${sanitize(kcv)}"""
    result += """keyset_id=${sanitize(keyset_id)}"""
    result += """slot=$slot"""
    return result.joinToString(prefix = "KeyBlockInfo{", separator = ", ", postfix = "}")
  }

  /**
   * Arguments left out keep their current values, which lets redact override only unknownFields.
   */
  fun copy(
    type: KeyBlockType = this.type,
    kcv: String = this.kcv,
    keyset_id: String = this.keyset_id,
    slot: Int = this.slot,
    unknownFields: ByteString = this.unknownFields
  ): KeyBlockInfo = KeyBlockInfo(type, kcv, keyset_id, slot, unknownFields)

  /**
   * The defaults match the constructor's, so an untouched builder builds a message that encodes to
   * no declared fields.
   */
  class Builder : Message.Builder<KeyBlockInfo, Builder>() {
    @JvmField
    var type: KeyBlockType = KeyBlockType.KEY_BLOCK_TYPE_INVALID

    @JvmField
    var kcv: String = ""

    @JvmField
    var keyset_id: String = ""

    @JvmField
    var slot: Int = 0

    override fun build(): KeyBlockInfo = KeyBlockInfo(
      type = type,
      kcv = kcv,
      keyset_id = keyset_id,
      slot = slot,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<KeyBlockInfo> = object : ProtoAdapter<KeyBlockInfo>(
      FieldEncoding.LENGTH_DELIMITED,
      KeyBlockInfo::class,
      "type.googleapis.com/com.stripe.terminal.terminal.pub.message.core.KeyBlockInfo",
      Syntax.PROTO_3,
      null,
      "src/proto/com/stripe/terminal/terminal/pub/message/core/terminal_common.proto"
    ) {
      // Must follow the same skip rules as encode. For example, a message with only slot = 5
      // counts one tag byte plus one varint byte, so 2 bytes plus the size of its unknown fields.
      override fun encodedSize(value: KeyBlockInfo): Int {
        var size = value.unknownFields.size
        if (value.type != KeyBlockType.KEY_BLOCK_TYPE_INVALID)
          size += KeyBlockType.ADAPTER.encodedSizeWithTag(1, value.type)
        if (value.kcv != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.kcv)
        if (value.keyset_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.keyset_id)
        if (value.slot != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.slot)
        return size
      }

      // Writes set fields in ascending tag order, then appends the retained unknown fields.
      override fun encode(writer: ProtoWriter, value: KeyBlockInfo) {
        if (value.type != KeyBlockType.KEY_BLOCK_TYPE_INVALID)
          KeyBlockType.ADAPTER.encodeWithTag(writer, 1, value.type)
        if (value.kcv != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.kcv)
        if (value.keyset_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.keyset_id)
        if (value.slot != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.slot)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the steps run in the opposite order
      // to the forward encoder, giving the same byte layout.
      override fun encode(writer: ReverseProtoWriter, value: KeyBlockInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.slot != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.slot)
        if (value.keyset_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.keyset_id)
        if (value.kcv != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.kcv)
        if (value.type != KeyBlockType.KEY_BLOCK_TYPE_INVALID)
          KeyBlockType.ADAPTER.encodeWithTag(writer, 1, value.type)
      }

      // Locals start at the defaults, so tags the encoder skipped decode back to the same values;
      // if a tag repeats, the last occurrence wins.
      override fun decode(reader: ProtoReader): KeyBlockInfo {
        var type: KeyBlockType = KeyBlockType.KEY_BLOCK_TYPE_INVALID
        var kcv: String = ""
        var keyset_id: String = ""
        var slot: Int = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A number with no KeyBlockType constant throws. The catch keeps the raw number as an
            // unknown varint under tag 1, so re-encoding preserves it while type keeps its earlier
            // value.
            1 -> try {
              type = KeyBlockType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> kcv = ProtoAdapter.STRING.decode(reader)
            3 -> keyset_id = ProtoAdapter.STRING.decode(reader)
            4 -> slot = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return KeyBlockInfo(
          type = type,
          kcv = kcv,
          keyset_id = keyset_id,
          slot = slot,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are cleared; every declared field, including kcv, is kept as is.
      override fun redact(value: KeyBlockInfo): KeyBlockInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
