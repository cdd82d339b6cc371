/*
 * A null amount skips every check. A negative amount throws INVALID_REQUIRED_PARAMETER. A valid
 * amount combined with skipTipping only logs a warning, tagged with the currency, and is accepted.
 */
package com.stripe.stripeterminal.internal.common.validators

import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException

/**
 * A tip-eligible amount must not be negative, and is of no use when tipping is skipped.
 */
internal class DefaultTipEligibleValidator(loggerFactory: LoggerFactory) : TipEligibleValidator {
    private val logger = loggerFactory.create(DefaultTipEligibleValidator::class)

    override fun validateTipEligibleAmount(tipEligibleAmount: Long?, skipTipping: Boolean, currency: String) {
        // With no amount there is nothing to check, not even the skipTipping warning.
        if (tipEligibleAmount == null) return
        // Zero passes; -1 throws.
        if (tipEligibleAmount < 0) {
            throw TerminalException(
                TerminalErrorCode.INVALID_REQUIRED_PARAMETER,
                "tipEligibleAmount must be greater than or equal to 0.",
            )
        }
        // Only a warning: the amount is still accepted even though tipping is skipped.
        if (skipTipping) {
            logger.w("tipEligibleAmount is ignored when tipping is skipped", "currency" to currency)
        }
    }
}
