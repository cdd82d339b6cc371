/*
 * Maps the wire integers 0 and 1 to HardwareVariant constants so that ADAPTER can encode and
 * decode the field in proto3 form.
 */
package com.stripe.proto.model.common

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class HardwareVariant(
  override val `value`: Int,
) : WireEnum {
  HARDWARE_VARIANT_NOT_SET(0),
  HARDWARE_VARIANT_S710_HARDWARE(1),
  ;

  companion object {
    @JvmStatic
    fun fromValue(`value`: Int): HardwareVariant? = when (value) {
      0 -> HARDWARE_VARIANT_NOT_SET
      1 -> HARDWARE_VARIANT_S710_HARDWARE
      else -> null
    }

    /**
     * HARDWARE_VARIANT_NOT_SET is the adapter's identity value, which proto3 uses for an absent
     * field.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<HardwareVariant> =
        object : EnumAdapter<HardwareVariant>(HardwareVariant::class, Syntax.PROTO_3,
        HARDWARE_VARIANT_NOT_SET) {
      override fun fromValue(`value`: Int): HardwareVariant? = HardwareVariant.fromValue(value)
    }
  }
}
