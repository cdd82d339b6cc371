/*
 * Checks what gets logged: data diffs that show only the changed fields on each side, the logging
 * flag on a few collection events, and which states stop hardware EMV collection when they are
 * left.
 */
package com.stripe.paymentcollection

import com.stripe.currency.Amount
import com.stripe.currency.CurrencyCode
import com.stripe.transaction.PaymentCollectionDeviceCapability
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PaymentCollectionLogRulesTest {
    /**
     * Only retryUponPinCancel varies, so a diff between two of these shows deviceCapability alone.
     */
    private fun data(retryUponPinCancel: Boolean) =
        PaymentCollectionData(PaymentCollectionDeviceCapability(false, false, retryUponPinCancel, emptySet()), Amount(100, CurrencyCode.USD))

    /** Data updates log only what changed (new side, old side); PIN asterisk events decide their own logging. */
    @Test
    fun dataDiffsAndEventLogging() {
        val old = data(retryUponPinCancel = false)
        val new = data(retryUponPinCancel = true)
        // With no earlier data, the whole new toString is on the new side and the old side is
        // null.
        assertEquals(old.toString() to null, old.findDiff(null))
        // Equal data gives null on both sides.
        assertEquals(null to null, new.findDiff(new.copy()))
        // Only the changed field appears, written in the data class's Name(field=value) form, with
        // the new value first.
        assertEquals(
            "PaymentCollectionData(deviceCapability=${new.deviceCapability})" to
                "PaymentCollectionData(deviceCapability=${old.deviceCapability})",
            new.findDiff(old),
        )

        // The asterisk count event logs exactly as its flag says.
        assertFalse(SetPinEntryAsteriskCountEvent(count = 2, shouldLog = false).shouldLog)
        assertTrue(SetPinEntryAsteriskCountEvent(count = 3, shouldLog = true).shouldLog)
        assertTrue(SelectLanguageEvent("fr").shouldLog)
        // Leaving MANUAL_ENTRY stops hardware EMV collection; leaving ONLINE_AUTHORIZATION does
        // not.
        assertTrue(shouldStopHardwareEmvCollectionUponExitingCollectionState(PaymentCollectionState.MANUAL_ENTRY))
        assertFalse(shouldStopHardwareEmvCollectionUponExitingCollectionState(PaymentCollectionState.ONLINE_AUTHORIZATION))
    }
}
