/*
 * Pairs optional availability info with the list of bookings for the home feed.
 */
package be.zallelin.kiosk.flow

import be.zallelin.kiosk.data.AvailabilityInfo
import be.zallelin.kiosk.data.Booking

data class HomeFeedState(
    val availability: AvailabilityInfo?,
    val rides: List<Booking>,
)
