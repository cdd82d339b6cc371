package be.zallelin.kiosk.flow

import be.zallelin.kiosk.data.ApiException
import be.zallelin.kiosk.data.KioskApi
import be.zallelin.kiosk.data.Payment
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Polls the payment every two seconds until it leaves "pending". A payment still pending when
 * its time has run out is returned as "expired"; a failed poll keeps the last payment.
 */
internal suspend fun FlowController.pollUntilSettled(created: Payment, api: KioskApi): Payment {
    var current = created
    while (coroutineContext.isActive) {
        delay(2_000)
        current = try {
            api.getPayment(created.id)
        } catch (e: ApiException) {
            // A failed fetch still lets expiry be checked against the last known payment.
            current
        }
        if (current.status != "pending") return current
        val remaining = paymentSecondsLeft(current)
        // Only the returned copy is marked expired; nothing is sent to the backend.
        if (remaining <= 0) return current.copy(status = "expired")
    }
    // Reached once the coroutine is no longer active; the payment may still be pending.
    return current
}
