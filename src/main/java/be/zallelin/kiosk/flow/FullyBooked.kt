package be.zallelin.kiosk.flow

import java.time.ZonedDateTime

/**
 * Sheet shown when no slot is available.
 *
 * @param alternatives the next-available slots, or empty.
 * @param asap true for the ASAP variant.
 * @param afterPayment true when shown after payment.
 */
data class FullyBooked(
    val alternatives: List<ZonedDateTime>,
    val asap: Boolean,
    val afterPayment: Boolean,
)
