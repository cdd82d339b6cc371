package be.zallelin.kiosk.flow

import be.zallelin.kiosk.data.ErrorCode

/**
 * A flow failure shown to the passenger.
 *
 * @param code the failure code surfaced to the passenger.
 * @param afterPayment true when the failure happened after payment.
 * @param retryAfterSeconds seconds to block Retry, else null.
 * @param canRetry whether Retry is offered.
 * @param detail the server's own message for the failure, shown instead of the general text.
 * @param repeated true when the same request failed before.
 */
data class FlowError(
    val code: ErrorCode,
    val afterPayment: Boolean = false,
    val retryAfterSeconds: Int? = null,
    val canRetry: Boolean = true,
    val detail: String? = null,
    val repeated: Boolean = false,
)
