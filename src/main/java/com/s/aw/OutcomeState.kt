/*
 * Carries the outcome, the primary and secondary UI requests and a timeout, which the timing steps
 * read.
 */
package com.s.aw

import com.talrolio.mpos.sdk.transaction.outcome.UiRequest
import com.lorlatec.format.DebugFormatter
import emv.AdminOverlayRetry

data class OutcomeState @JvmOverloads constructor(
        val outcome: AdminOverlayRetry?,
        var primaryRequest: UiRequest?,
        var secondaryRequest: UiRequest?,
        val enabled: Boolean,
        val timeout: Long = 30000L
) {
    override fun toString(): String = DebugFormatter.format(this)
}
