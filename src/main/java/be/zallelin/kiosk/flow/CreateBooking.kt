/*
 * Submits a booking request and, on failure, maps the API error onto the flow state. On success,
 * the booking goes to onBookingConfirmed. A network error stores a retry closure and keeps
 * requestKey. Every other error clears requestKey, and also clears the payment selections when a
 * payment id was given. The branch is then chosen by the error code's ordinal, and most branches
 * also reset submitting.
 */
package be.zallelin.kiosk.flow

import be.zallelin.kiosk.data.ApiException
import be.zallelin.kiosk.data.BookingRequest
import be.zallelin.kiosk.data.ErrorCode
import be.zallelin.kiosk.data.KioskApi
import be.zallelin.kiosk.data.PassengerField
import kotlinx.coroutines.flow.update

/**
 * Submit [request].
 *
 * Success → [onBookingConfirmed]. A network failure keeps a retry action; any other error
 * clears the pending request and updates the state according to the error code.
 */
internal suspend fun FlowController.createBookingFlow(
    api: KioskApi, request: BookingRequest, paymentId: String?, accountPin: String?, repeated: Boolean = false,
) {
    try {
        val booking = api.createBooking(request)
        onBookingConfirmed(booking)
    } catch (e: ApiException) {
        // paid is true whenever a payment id was passed. It decides whether payment selections are
        // cleared and is passed as FlowError's second argument.
        val paid = paymentId != null
        // The retry calls createBooking with the same payment id and PIN, not this function with
        // request.
        val retry = { createBooking(paymentId, accountPin) }
        when (e.code) {
            // Network failure: keep the request and remember how to retry it.
            ErrorCode.NETWORK -> {
                // The retry closure is stored for later use, and the payment fields and requestKey
                // are left untouched.
                pendingRetry = retry
                mutableState.update {
                    it.copy(
                        submitting = false,
                        error = FlowError(ErrorCode.NETWORK, false, canRetry = true, repeated = repeated),
                    )
                }
            }
            else -> {
                // Unlike the network branch, this path does not keep the failed request's key.
                requestKey = null
                if (paid) { selectedMethod = null; pendingPaymentId = null; cardPaymentKey = null }
                // steps is read before any update below, so every branch picks its target from the
                // step list as it stood at failure.
                val steps = stepsFor(state)
                // Branches are keyed by the ErrorCode ordinal.
                when (e.code.ordinal) {
                    // The server's alternatives and the paid flag go to showFullyBooked. This
                    // branch itself does not reset submitting.
                    19 ->
                        showFullyBooked(e.alternatives, paid)
                    8 -> {
                        mutableState.update {
                            it.copy(
                                step = Step.SUMMARY,
                                submitting = false,
                                error = if (paid) FlowError(e.code, true) else null,
                            )
                        }
                        // The forced quote request runs only after the state has moved to SUMMARY.
                        requestQuote(force = true)
                    }
                    // Marks the account PIN as wrong and leaves the step unchanged.
                    11 ->
                        mutableState.update { it.copy(pay = AccountPin(wrong = true), submitting = false) }
                    4 -> {
                        // A field key matches either bare or with the passenger. prefix, so both x
                        // and passenger.x map to the field keyed x. Unknown or hidden fields are
                        // dropped, and each remaining field is marked REQUIRED.
                        val fields = e.invalidFields.keys
                            .mapNotNull { key -> PassengerField.entries.firstOrNull { it.key == key || "passenger.${it.key}" == key } }
                            .filter { it in visiblePassengerFields() }
                            .associateWith { FieldError.REQUIRED }
                        // Goes to DETAILS when a visible field failed and the flow has that step.
                        // Otherwise it stays on the current step, unless that step is PAYMENT, in
                        // which case it falls back to the first step.
                        val target = if (fields.isNotEmpty() && Step.DETAILS in steps) Step.DETAILS
                                     else (state.step.takeIf { it != Step.PAYMENT } ?: steps.first())
                        mutableState.update {
                            it.copy(
                                step = target,
                                fieldErrors = fields,
                                submitting = false,
                                error = FlowError(e.code, paid, detail = e.detail),
                            )
                        }
                    }
                    // Restarts at the first step. method is cleared only when the flow includes a
                    // PAY_METHOD step.
                    9, 10, 12, 16 ->
                        mutableState.update {
                            it.copy(
                                step = steps.first(),
                                method = if (Step.PAY_METHOD in steps) null else it.method,
                                submitting = false,
                                error = FlowError(e.code, paid, detail = e.detail),
                            )
                        }
                    // The code is stored in quoteError, and the general error is set only when
                    // paid.
                    5, 6, 7 ->
                        mutableState.update {
                            it.copy(
                                step = Step.SUMMARY,
                                quoteError = e.code,
                                submitting = false,
                                error = if (paid) FlowError(e.code, true) else null,
                            )
                        }
                    else -> mutableState.update {
                        // Only this fallback passes retryAfterSeconds into FlowError.
                        it.copy(
                            step = it.step.takeIf { s -> s != Step.PAYMENT } ?: steps.first(),
                            submitting = false,
                            error = FlowError(e.code, paid, e.retryAfterSeconds, detail = e.detail),
                        )
                    }
                }
            }
        }
    }
}
