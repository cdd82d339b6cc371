/*
 * Runs the DF name check and the application label check, each on one SelectionData, and turns the
 * callback a check picks into "next" or "fail". The checks hand on when tags 84 and 50 carry
 * values. They fail when 4F stands in place of 84, when 50 has a null value, or on a default
 * SelectionData.
 */
package com.lorlatec.checks

import com.lorlatec.chain.ChainLink
import com.lorlatec.chain.StepCallback
import com.lorlatec.selection.SelectionData
import com.shared.hex.hexStringToByteArray
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import org.junit.Assert.assertEquals
import org.junit.Test

class SelectionChecksTest {
    /**
     * The result stays "" if the link calls neither callback, and no assertion accepts that. Only
     * a callback made before execute returns is seen.
     */
    private fun check(link: ChainLink<Any?>, data: SelectionData): String {
        var outcome = ""
        link.execute(object : StepCallback {
            override fun next(data: Any?) { outcome = "next" }
            override fun fail() { outcome = "fail" }
        }, data)
        return outcome
    }

    private fun tlv(tag: String, hex: String?) = Tlv(tag, hex?.hexStringToByteArray())

    @Test
    fun selectResponseNeedsItsDfNameAndApplicationLabel() {
        val answer = SelectionData(tlv("84", "A0000000041010"), null, tlv("50", "4D415354455243415244"), null, true)
        assertEquals("next", check(DfNameCheck(), answer))
        assertEquals("next", check(ApplicationLabelCheck(), answer))
        assertEquals("fail", check(DfNameCheck(), SelectionData(tlv("4F", "A0000000041010"), null, null, null, true)))
        assertEquals("fail", check(ApplicationLabelCheck(), SelectionData(tlv("84", "A0000000041010"), null, tlv("50", null), null, true)))
        assertEquals("fail", check(DfNameCheck(), SelectionData()))
    }
}
