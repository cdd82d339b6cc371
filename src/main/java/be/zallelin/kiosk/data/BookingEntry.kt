package be.zallelin.kiosk.data

import java.time.ZonedDateTime

/**
 * booking can be replaced later; createdAt and idempotencyKey are fixed at construction.
 */
internal class BookingEntry(
    var booking: Booking,
    val createdAt: ZonedDateTime,
    val idempotencyKey: String,
)
