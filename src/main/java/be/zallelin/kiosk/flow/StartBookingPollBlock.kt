/*
 * Polls one booking every 10 seconds while the scope is active, storing each result in the flow
 * state and returning once the booking reaches an end status.
 */
package be.zallelin.kiosk.flow

import be.zallelin.kiosk.data.ApiException
import be.zallelin.kiosk.data.KioskApi
import be.zallelin.kiosk.data.RideEndStatuses
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive

internal class StartBookingPollBlock(
    private val immediately: Boolean,
    private val api: KioskApi,
    private val id: String,
    private val flowController: FlowController,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        var safeImmediately = immediately
        while (scope.isActive) {
            // Only the first round can skip the wait, and only when immediately is true; every
            // later round waits 10 s.
            if (!safeImmediately) delay(10 * 1000L)
            safeImmediately = false
            try {
                val booking = api.getBooking(id)
                flowController.mutableState.update { state ->
                    if (state.booking?.id == id) {
                        state.copy(booking = booking)
                    } else {
                        state
                    }
                }
                if (booking.status in RideEndStatuses.END_STATUSES) return
            } catch (e: ApiException) {
                // Keep polling on API errors.
            }
        }
    }
}
