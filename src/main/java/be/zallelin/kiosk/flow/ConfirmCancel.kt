package be.zallelin.kiosk.flow

import be.zallelin.kiosk.data.ApiException
import be.zallelin.kiosk.data.Booking
import be.zallelin.kiosk.data.KioskApi
import kotlinx.coroutines.flow.update

/** Cancel [booking], stop the booking poll and store the result; on failure show the error. */
internal suspend fun FlowController.confirmCancelBooking(api: KioskApi, booking: Booking) {
        try {
            val updated = api.cancelBooking(booking.id)
            // The poll is cancelled only after the reload succeeds, so it keeps running when the
            // reload fails.
            bookingPollJob?.cancel()
            mutableState.update {
                it.copy(booking = updated)
            }
        } catch (e: ApiException) {
            mutableState.update { it.copy(error = FlowError(e.code)) }
        }
    }
