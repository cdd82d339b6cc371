package be.zallelin.kiosk.flow

import be.zallelin.kiosk.data.ErrorCode

/**
 * A flow failure shown to the passenger.
 *
 * @param code the failure code surfaced to the passenger.
 * @param afterPayment true when the failure happened after payment.
 * @param retryAfterSeconds seconds to block Retry, else null.
 * @param canRetry whether Retry is offered.
 */
data class FlowError(
    val code: ErrorCode,
    val afterPayment: Boolean = false,
    val retryAfterSeconds: Int? = null,
    val canRetry: Boolean = true,
)
