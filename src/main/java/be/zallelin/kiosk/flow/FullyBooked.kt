package be.zallelin.kiosk.flow

import be.zallelin.kiosk.data.Quote

/**
 * Sheet shown when no slot is available.
 *
 * @param alternatives the next-available slots, or empty.
 * @param asap true for the ASAP variant.
 * @param afterPayment true when shown after payment.
 */
data class FullyBooked(
    val alternatives: List<Quote>,
    val asap: Boolean,
    val afterPayment: Boolean,
)
