/*
 * Primary action carrying an amount in cents and a currency code.
 */
package be.zallelin.kiosk.flow

data class Pay(
    val amountCents: Int,
    val currency: String,
) : PrimaryAction
