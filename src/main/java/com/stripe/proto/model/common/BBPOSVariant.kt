/*
 * Maps the wire numbers of a proto3 enum to BBPOSVariant constants, with BBPOS_VARIANT_NOT_SET as
 * the default for 0.
 */
package com.stripe.proto.model.common

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class BBPOSVariant(
  override val value: Int,
) : WireEnum {
  BBPOS_VARIANT_NOT_SET(0),
  BBPOS_BASE(1),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BBPOSVariant> = object : EnumAdapter<BBPOSVariant>(
      BBPOSVariant::class,
      Syntax.PROTO_3,
      BBPOS_VARIANT_NOT_SET
    ) {
      override fun fromValue(`value`: Int): BBPOSVariant? = BBPOSVariant.fromValue(value)
    }

    /**
     * Any number other than 0 or 1 gives null, which the enum adapter reports as an unknown
     * constant instead of returning a value.
     */
    @JvmStatic
    fun fromValue(`value`: Int): BBPOSVariant? = when (value) {
      0 -> BBPOS_VARIANT_NOT_SET
      1 -> BBPOS_BASE
      else -> null
    }
  }
}
