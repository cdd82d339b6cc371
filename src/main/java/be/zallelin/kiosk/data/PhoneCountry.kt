package be.zallelin.kiosk.data

/**
 * nationalLengths is checked after trunk zeros are stripped, so it counts digits without the
 * leading 0.
 */
data class PhoneCountry(
    val iso: String,           // ISO3166-1 alpha-2
    val dial: String,          // dialing code without "+"
    val nationalLengths: IntRange,  // valid number of digits of the national number
    val trunkZero: Boolean = true,  // whether the national format uses a leading "0" (NANP uses none)
    val example: String = "",  // formatted example number
)
