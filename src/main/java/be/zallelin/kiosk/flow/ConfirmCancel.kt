package be.zallelin.kiosk.flow

import be.zallelin.kiosk.data.ApiException
import be.zallelin.kiosk.data.Booking
import be.zallelin.kiosk.data.KioskApi
import kotlinx.coroutines.flow.update

/** Cancel [booking], stop the booking poll and store the result; on failure show the error. Either way the cancel is no longer busy. */
internal suspend fun FlowController.confirmCancelBooking(api: KioskApi, booking: Booking) {
        try {
            val updated = api.cancelBooking(booking.id)
            // The poll is cancelled only after the cancel succeeds, so it keeps running when the
            // cancel fails.
            bookingPollJob?.cancel()
            mutableState.update {
                it.copy(booking = updated, cancelBusy = false, cancelConfirm = false)
            }
        } catch (e: ApiException) {
            mutableState.update { it.copy(cancelBusy = false, error = FlowError(e.code)) }
        }
    }
