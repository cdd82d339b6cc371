/*
 * GETs one booking by id and unwraps the booking from its envelope.
 */
package be.zallelin.kiosk.data

internal suspend fun HttpKioskBackend.getBookingBlock(id: String): Booking {
    val url = buildUrl("bookings", id).build()
    return getJson(url, BookingEnvelope.serializer()).booking
}
