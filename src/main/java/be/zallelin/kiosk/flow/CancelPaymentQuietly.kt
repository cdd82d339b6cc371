package be.zallelin.kiosk.flow

import be.zallelin.kiosk.data.ApiException
import be.zallelin.kiosk.data.KioskApi

/**
 * Cancel the payment with the given id and discard the result; an [ApiException] is swallowed.
 */
internal suspend fun cancelPaymentQuietlyRequest(api: KioskApi, id: String) {
    // Only ApiException is caught; other exceptions still reach the caller.
    try {
        api.cancelPayment(id)
    } catch (_: ApiException) {
        // best-effort cleanup
    }
}
