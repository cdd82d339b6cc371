package com.stripe.hardware.tipping

/**
 * The tipping configuration as validated for the reader: the tip options it shows, fixed amounts
 * or percentages, and whether they are smart tips.
 */
sealed class TipConfigValidationResult

/** Fixed-amount tip options. */
data class FixedAmountTips(val isSmartTip: Boolean) : TipConfigValidationResult()

/** Percentage tip options. */
data class PercentageTips(val isSmartTip: Boolean) : TipConfigValidationResult()
