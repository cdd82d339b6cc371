package be.zallelin.kiosk.data

import java.time.ZonedDateTime

/**
 * booking can be replaced later; time and key are fixed at construction.
 */
internal class BookingEntry(
    var booking: Booking?,
    val time: ZonedDateTime?,
    val key: String,
)
