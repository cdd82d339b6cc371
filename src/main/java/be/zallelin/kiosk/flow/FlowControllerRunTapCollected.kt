package be.zallelin.kiosk.flow

import be.zallelin.kiosk.data.ApiException
import be.zallelin.kiosk.data.KioskApi
import be.zallelin.kiosk.data.Payment
import be.zallelin.kiosk.data.TapResultRequest
import kotlinx.coroutines.flow.update

/**
 * Takes the money on the card terminal, reports the outcome to the backend and returns the
 * outcome's status together with the refreshed payment, or null when reporting failed.
 */
internal suspend fun FlowController.collectTap(created: Payment, api: KioskApi): Pair<String, Payment?> {
    // Each reader state the terminal reports is mirrored into UI state while payment runs.
    val outcome = paymentService.processPayment(created, api) { readerState ->
        mutableState.update { it.copy(readerState = readerState) }
    }
    // The terminal is done; the reader goes back to idle.
    mutableState.update { it.copy(readerState = ReaderState.Idle) }
    // Report the whole outcome; a failure leaves the refreshed payment null.
    val reported = try {
        api.reportTapResult(
            created.id,
            TapResultRequest(
                status = outcome.status,
                providerPaymentId = outcome.providerPaymentId,
                signature = outcome.signature,
                raw = outcome.raw,
            ),
        )
    } catch (e: ApiException) {
        // Only ApiException is absorbed; the terminal outcome has already happened, so the caller
        // still gets its status.
        null
    }
    // The status comes from the terminal, not the backend, so it is valid even when reported is
    // null.
    return outcome.status to reported
}
