/*
 * Maps the wire integers 0 through 41 to VerifoneThirdPartyHardware constants so that ADAPTER can
 * encode and decode the field in proto3 form. Lookup goes through fromValue by number, so the
 * order in which constants are declared has no effect on the wire.
 */
package com.stripe.proto.model.common

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class VerifoneThirdPartyHardware(
  override val `value`: Int,
) : WireEnum {
  /**
   * The zero value serves as both the proto3 default and the adapter's identity.
   */
  VERIFONE_MODEL_NOT_SET(0),
  V660P(1),
  V660P_DEBUG(2),
  UX700(3),
  UX700_DEBUG(4),
  M450(5),
  M450_DEBUG(6),
  M425(7),
  M425_DEBUG(8),
  P630(9),
  P630_DEBUG(10),
  V660P_DEVKIT(11),
  UX700_DEVKIT(12),
  V660PA(13),
  V660PA_DEBUG(14),
  VM100(15),
  VM100_DEBUG(16),
  VP100(17),
  VP100_DEBUG(18),
  VL100(19),
  VL100_DEBUG(20),
  VL100_DEVKIT(21),
  VM100_DEVKIT(22),
  VP100_DEVKIT(23),
  /**
   * From here on, declaration order departs from numeric order, because values 36 to 41 are
   * declared before 24 to 35. For example, VM110 has value 36 but ordinal 24.
   */
  VM110(36),
  VM110_DEBUG(37),
  VP110(38),
  VP110_DEBUG(39),
  VL110(40),
  VL110_DEBUG(41),
  /**
   * M425_A_PLUS has value 24 but ordinal 30, so ordinal, compareTo and entries follow declaration
   * order rather than the numbers.
   */
  M425_A_PLUS(24),
  M425_A_PLUS_DEBUG(25),
  M450_A_PLUS(26),
  M450_A_PLUS_DEBUG(27),
  P630_A_PLUS(28),
  P630_A_PLUS_DEBUG(29),
  UX700_A(30),
  UX700_A_DEBUG(31),
  UX700_A_DEVKIT(32),
  V660P_A_PLUS(33),
  V660P_A_PLUS_DEBUG(34),
  V660P_A_PLUS_DEVKIT(35),
  ;

  companion object {
    @JvmStatic
    fun fromValue(`value`: Int): VerifoneThirdPartyHardware? = when (value) {
      0 -> VERIFONE_MODEL_NOT_SET
      1 -> V660P
      2 -> V660P_DEBUG
      3 -> UX700
      4 -> UX700_DEBUG
      5 -> M450
      6 -> M450_DEBUG
      7 -> M425
      8 -> M425_DEBUG
      9 -> P630
      10 -> P630_DEBUG
      11 -> V660P_DEVKIT
      12 -> UX700_DEVKIT
      13 -> V660PA
      14 -> V660PA_DEBUG
      15 -> VM100
      16 -> VM100_DEBUG
      17 -> VP100
      18 -> VP100_DEBUG
      19 -> VL100
      20 -> VL100_DEBUG
      21 -> VL100_DEVKIT
      22 -> VM100_DEVKIT
      23 -> VP100_DEVKIT
      24 -> M425_A_PLUS
      25 -> M425_A_PLUS_DEBUG
      26 -> M450_A_PLUS
      27 -> M450_A_PLUS_DEBUG
      28 -> P630_A_PLUS
      29 -> P630_A_PLUS_DEBUG
      30 -> UX700_A
      31 -> UX700_A_DEBUG
      32 -> UX700_A_DEVKIT
      33 -> V660P_A_PLUS
      34 -> V660P_A_PLUS_DEBUG
      35 -> V660P_A_PLUS_DEVKIT
      36 -> VM110
      37 -> VM110_DEBUG
      38 -> VP110
      39 -> VP110_DEBUG
      40 -> VL110
      41 -> VL110_DEBUG
      else -> null
    }

    /**
     * When fromValue returns null, decoding throws EnumConstantNotFoundException, which a
     * containing message's adapter can catch to keep the raw number.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<VerifoneThirdPartyHardware> =
        object : EnumAdapter<VerifoneThirdPartyHardware>(VerifoneThirdPartyHardware::class,
        Syntax.PROTO_3, VERIFONE_MODEL_NOT_SET) {
      override fun fromValue(`value`: Int): VerifoneThirdPartyHardware? =
          VerifoneThirdPartyHardware.fromValue(value)
    }
  }
}
