/*
 * Tracks the newest payment-state reset by making a fresh prefixed UUID on each request and
 * storing it as latest. The stored value is null until the first request.
 */
package com.stripe.stripeterminal.internal.common.terminalsession.reset

import com.stripe.uuid.UuidGenerator
import com.stripe.uuid.UuidPrefix

internal class DefaultResetPaymentStateRepository(
    private val uuidGenerator: UuidGenerator,
) : ResetPaymentStateRepository {
    override var latestResetJobId: String? = null
        private set

    override fun getAndSetLatestResetJobId(): String =
        uuidGenerator.generate(UuidPrefix.PAYMENT_STATE_RESET).also {
            latestResetJobId = it
        }
}
