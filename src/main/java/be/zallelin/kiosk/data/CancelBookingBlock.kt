/*
 * POSTs an empty cancel request for one booking and unwraps the booking from the returned
 * envelope.
 */
package be.zallelin.kiosk.data

internal suspend fun HttpKioskBackend.cancelBookingBlock(id: String): Booking {
    val url = buildUrl("bookings", id, "cancel").build()
    return postEmpty(url, BookingEnvelope.serializer()).booking
}
