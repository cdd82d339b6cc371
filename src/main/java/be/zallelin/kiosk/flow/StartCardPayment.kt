/*
 * Creates a payment for a quote over the tap or QR channel, waits for its final status, then books
 * on "paid" or cancels and shows a failure otherwise. pendingPaymentId and cardPaymentKey are
 * shared controller state that each exit path sets or clears.
 */
package be.zallelin.kiosk.flow

import android.os.SystemClock
import be.zallelin.kiosk.data.ApiException
import be.zallelin.kiosk.data.ErrorCode
import be.zallelin.kiosk.data.KioskApi
import be.zallelin.kiosk.data.PaymentRequest
import be.zallelin.kiosk.data.Quote
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update

internal suspend fun FlowController.runStartCardPayment(api: KioskApi, quote: Quote, tapChannel: Boolean, key: String) {
    val payment = try {
        api.createPayment(
            PaymentRequest(quoteId = quote.id, channel = if (tapChannel) "tap" else "qr", idempotencyKey = key, lang = state.lang.code)
        )
    } catch (e: ApiException) {
        when (e.code) {
            ErrorCode.FULLY_BOOKED -> {
                cardPaymentKey = null; pendingPaymentId = null
                showFullyBooked(e.alternatives, false)
            }
            ErrorCode.QUOTE_EXPIRED -> {
                cardPaymentKey = null
                // Goes back to the summary with an idle payment, then forces a fresh quote because
                // the old one was rejected.
                mutableState.update { it.copy(step = Step.SUMMARY, pay = PaymentIdle) }
                requestQuote(force = true)
            }
            // A network error is the only branch that leaves cardPaymentKey set, so the same key
            // stays available if payment is started again.
            ErrorCode.NETWORK -> mutableState.update { it.copy(pay = Failed(false, ErrorCode.NETWORK)) }
            else -> {
                cardPaymentKey = null
                mutableState.update { it.copy(pay = Failed(false, e.code)) }
            }
        }
        return
    }
    // Set before waiting, so the payment id is known while the tap or QR wait runs.
    pendingPaymentId = payment.id
    val result = if (tapChannel) coroutineScope { RunTapBlock(api, payment, this@runStartCardPayment)(this) } else runQr(api, payment)
    if (result.status == "paid") {
        selectedMethod = result.id
        mutableState.update { it.copy(pay = PaymentIdle) }
        createBooking(result.id, null)
    } else {
        pendingPaymentId = null; cardPaymentKey = null
        cancelPaymentQuietly(result.id)
        // The failure flag is true only for "expired"; any other non-paid status gives false.
        mutableState.update { it.copy(pay = Failed(result.status == "expired", null)) }
        lastActivityTime = SystemClock.elapsedRealtime()
    }
}
