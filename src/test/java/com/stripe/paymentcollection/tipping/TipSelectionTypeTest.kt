/*
 * Checks how tip configurations map the reader's tip selection to a tipping type, using one smart
 * percentage configuration and one plain fixed amount configuration.
 */
package com.stripe.paymentcollection.tipping

import com.stripe.hardware.tipping.Custom
import com.stripe.hardware.tipping.FixedAmount
import com.stripe.hardware.tipping.FixedAmountTips
import com.stripe.hardware.tipping.Percentage
import com.stripe.hardware.tipping.PercentageTips
import com.stripe.hardware.tipping.TippingSelectionType
import com.stripe.hardware.tipping.Unknown
import org.junit.Assert.assertEquals
import org.junit.Test

class TipSelectionTypeTest {
    /** The reader's selection maps to a tipping type; smart tips only mark fixed and percentage picks. */
    @Test
    fun readerSelectionMapsToTippingType() {
        val smart = PercentageTips(isSmartTip = true)
        val plain = FixedAmountTips(isSmartTip = false)
        assertEquals(TippingSelectionType.SELECTED_PERCENTAGE_SMART_TIP, smart.determineTipSelectionType(Percentage))
        // The result follows the selection and the isSmartTip flag, not the configuration's own
        // type. The percentage configuration returns a fixed type for FixedAmount, and the fixed
        // one returns a percentage type for Percentage.
        assertEquals(TippingSelectionType.SELECTED_FIXED_SMART_TIP, smart.determineTipSelectionType(FixedAmount))
        assertEquals(TippingSelectionType.SELECTED_FIXED, plain.determineTipSelectionType(FixedAmount))
        assertEquals(TippingSelectionType.SELECTED_PERCENTAGE, plain.determineTipSelectionType(Percentage))
        // Custom and Unknown map to non-smart types even on a smart configuration.
        assertEquals(TippingSelectionType.CUSTOMIZED, smart.determineTipSelectionType(Custom))
        assertEquals(TippingSelectionType.NO_TIP_SELECTION_TYPE_FROM_BBPOS, smart.determineTipSelectionType(Unknown))
    }
}
