package com.stripe.paymentcollection.tipping

import com.stripe.hardware.tipping.BbposSdkTipSelectionType
import com.stripe.hardware.tipping.Custom
import com.stripe.hardware.tipping.FixedAmount
import com.stripe.hardware.tipping.FixedAmountTips
import com.stripe.hardware.tipping.Percentage
import com.stripe.hardware.tipping.PercentageTips
import com.stripe.hardware.tipping.TipConfigValidationResult
import com.stripe.hardware.tipping.TippingSelectionType
import com.stripe.hardware.tipping.Unknown

/**
 * Maps the tip selection type reported by the reader to a [TippingSelectionType], taking smart tips
 * of fixed amount and percentage configurations into account.
 *
 * @param bbposSdkTipSelectionType The tip selection type reported by the BBPOS SDK.
 */
internal fun TipConfigValidationResult.determineTipSelectionType(
    bbposSdkTipSelectionType: BbposSdkTipSelectionType
): TippingSelectionType {
    // Only FixedAmountTips and PercentageTips carry a smart-tip flag; any other validation result
    // counts as not a smart tip.
    val isSmartTip =
        when (val it = this) {
            is FixedAmountTips -> it.isSmartTip
            is PercentageTips -> it.isSmartTip
            else -> false
        }
    // This `when` is an expression with no else branch, so adding a selection type fails to
    // compile until it is mapped here. The smart-tip flag affects only the FixedAmount and
    // Percentage cases.
    return when (bbposSdkTipSelectionType) {
        FixedAmount -> {
            if (isSmartTip) TippingSelectionType.SELECTED_FIXED_SMART_TIP
            else TippingSelectionType.SELECTED_FIXED
        }
        Percentage -> {
            if (isSmartTip) TippingSelectionType.SELECTED_PERCENTAGE_SMART_TIP
            else TippingSelectionType.SELECTED_PERCENTAGE
        }
        Unknown ->
            TippingSelectionType.NO_TIP_SELECTION_TYPE_FROM_BBPOS
        Custom -> TippingSelectionType.CUSTOMIZED
    }
}
