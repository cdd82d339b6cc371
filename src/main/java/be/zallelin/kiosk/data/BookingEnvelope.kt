/*
 * Wraps a Booking under a top-level booking JSON key.
 */
package be.zallelin.kiosk.data

import kotlinx.serialization.Serializable

@Serializable
data class BookingEnvelope(val booking: Booking)
