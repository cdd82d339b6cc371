package com.stripe.stripeterminal.internal.common.terminalsession.reset

/**
 * Hands out the id of each payment-state reset, so a reset can tell whether a newer one started.
 */
internal interface ResetPaymentStateRepository {
    /** The id of the latest reset, or null before the first. */
    val latestResetJobId: String?

    /** Starts a new reset: makes its id, keeps it as the latest and returns it. */
    fun getAndSetLatestResetJobId(): String
}
