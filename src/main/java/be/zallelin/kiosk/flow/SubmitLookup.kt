/*
 * Looks up a booking by code; on success it moves to the ride step and polls unless the booking
 * already has an end status, and on an API error it stores the code and retry delay.
 */
package be.zallelin.kiosk.flow

import be.zallelin.kiosk.data.ApiException
import be.zallelin.kiosk.data.ErrorCode
import be.zallelin.kiosk.data.KioskApi
import be.zallelin.kiosk.data.RideEndStatuses
import kotlinx.coroutines.flow.update

internal suspend fun FlowController.runSubmitLookup(api: KioskApi, code: String) {
    try {
        val b = api.lookupBooking(code)
        mutableState.update { it.copy(step = Step.RIDE, booking = b, lookupCode = "", lookupBusy = false, error = null) }
        if (b.status !in RideEndStatuses.END_STATUSES) startBookingPoll(b.id, false)
    } catch (e: ApiException) {
        mutableState.update { prev ->
            prev.copy(
                lookupBusy = false,
                lookupCode = when (e.code) {
                    // Not-found clears the entered code; other errors keep what was typed.
                    ErrorCode.BOOKING_NOT_FOUND -> ""
                    else -> prev.lookupCode
                },
                lookupError = e.code,
                lookupRetryAfter = e.retryAfterSeconds,
            )
        }
    }
}
