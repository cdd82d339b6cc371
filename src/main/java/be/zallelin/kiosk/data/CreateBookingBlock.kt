/*
 * Sends a BookingRequest as JSON to the bookings path and returns the booking unwrapped from its
 * envelope.
 */
package be.zallelin.kiosk.data

internal suspend fun HttpKioskBackend.createBookingBlock(request: BookingRequest): Booking {
    val url = buildUrl("bookings").build()
    return postJson(url, BookingRequest.serializer(), request, BookingEnvelope.serializer()).booking
}
