/*
 * Lists the key block types with their proto3 wire numbers and provides an adapter that maps
 * numbers to constants through fromValue.
 */
package com.stripe.proto.terminal.terminal.pub.message.core

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Defines the block type in the key metadata.
 */
enum class KeyBlockType(
  override val value: Int
) : WireEnum {
  /**
   * Zero is the proto3 identity value, which the adapter and KeyBlockInfo treat as unset.
   */
  KEY_BLOCK_TYPE_INVALID(0),
  DEK(1),
  MACK(2),
  PEK(3),
  TEK(4),
  CMACK(5),
  SPOC_MK_SR(6);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<KeyBlockType> = object : EnumAdapter<KeyBlockType>(
      KeyBlockType::class,
      Syntax.PROTO_3,
      KEY_BLOCK_TYPE_INVALID
    ) {
      override fun fromValue(value: Int): KeyBlockType? = KeyBlockType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): KeyBlockType? = when (value) {
      0 -> KEY_BLOCK_TYPE_INVALID
      1 -> DEK
      2 -> MACK
      3 -> PEK
      4 -> TEK
      5 -> CMACK
      6 -> SPOC_MK_SR
      else -> null
    }
  }
}
