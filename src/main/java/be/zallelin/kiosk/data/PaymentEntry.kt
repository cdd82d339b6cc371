package be.zallelin.kiosk.data

import java.time.ZonedDateTime

internal class PaymentEntry(
    var payment: Payment?,
    val time: ZonedDateTime?,
    val key: String,
) {
    /**
     * Always false for a new entry; the constructor cannot set it.
     */
    var settled: Boolean = false
}
