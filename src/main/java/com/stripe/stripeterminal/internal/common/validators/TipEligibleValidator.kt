package com.stripe.stripeterminal.internal.common.validators

/**
 * Checks the part of the amount a tip may be calculated on.
 */
internal interface TipEligibleValidator {
    /** Throws a TerminalException when [tipEligibleAmount] can't be used for [currency]. */
    fun validateTipEligibleAmount(tipEligibleAmount: Long?, skipTipping: Boolean, currency: String)
}
