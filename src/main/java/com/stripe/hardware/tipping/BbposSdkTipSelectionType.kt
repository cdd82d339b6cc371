package com.stripe.hardware.tipping

/**
 * The kind of tip selection the reader's SDK reports.
 */
sealed class BbposSdkTipSelectionType

/** One of the fixed amounts was chosen. */
data object FixedAmount : BbposSdkTipSelectionType()

/** One of the percentages was chosen. */
data object Percentage : BbposSdkTipSelectionType()

/** The customer entered a tip of their own. */
data object Custom : BbposSdkTipSelectionType()

/** The reader did not say. */
data object Unknown : BbposSdkTipSelectionType()
