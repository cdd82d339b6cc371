package com.stripe.transaction

/**
 * A completed charge attempt of a non-card payment method, with how it completed.
 */
interface NonCardPaymentMethodCompletedAttempt {
    val completionMethod: CompletionMethod

    /** How a non-card payment completed; no caller names a way yet. */
    enum class CompletionMethod
}
