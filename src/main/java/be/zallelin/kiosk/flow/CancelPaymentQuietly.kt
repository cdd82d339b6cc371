package be.zallelin.kiosk.flow

import be.zallelin.kiosk.data.ApiException
import be.zallelin.kiosk.data.KioskApi

/**
 * Cancel the booking with the given id and discard the result; an [ApiException] is swallowed.
 */
internal suspend fun cancelPaymentQuietlyRequest(api: KioskApi, id: String) {
    // Only ApiException is caught; other exceptions still reach the caller.
    try {
        api.cancelBooking(id)
    } catch (_: ApiException) {
        // best-effort cleanup
    }
}
