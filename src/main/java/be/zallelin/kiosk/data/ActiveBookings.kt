/*
 * Decodes a bookings list from JSON, empty when the key is absent.
 */
package be.zallelin.kiosk.data

import kotlinx.serialization.Serializable

@Serializable
data class ActiveBookings(val bookings: List<Booking> = emptyList())
