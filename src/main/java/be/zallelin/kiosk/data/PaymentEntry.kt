/*
 * Pairs a replaceable payment with fixed creation data and a settled flag that starts false.
 */
package be.zallelin.kiosk.data

import java.time.ZonedDateTime

internal class PaymentEntry(
    var payment: Payment,
    val createdAt: ZonedDateTime,
    val idempotencyKey: String,
) {
    var settled: Boolean = false
}
