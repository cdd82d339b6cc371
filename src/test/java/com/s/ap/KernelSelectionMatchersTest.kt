package com.s.ap

import com.lorlatec.chain.StepCallback
import com.lorlatec.fci.FciResult
import com.lorlatec.selection.SelectionContext
import com.shared.hex.hexStringToByteArray
import com.talrolio.mpos.sdk.cardreader.config.CombinationConfiguration
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import org.junit.Assert.assertEquals
import org.junit.Test

class KernelSelectionMatchersTest {
    private class Result : StepCallback {
        var outcome = ""
        override fun next(data: Any?) { outcome = "next" }
        override fun fail() { outcome = "fail" }
    }

    private fun context(cardAid: String, extendedSelection: Boolean?, kernelId: String = "02") = SelectionContext(
        emptyList(),
        CombinationConfiguration("A0000000041010", kernelId, extendedSelection, null, null, null, null, null),
        FciResult(Tlv("4F", cardAid.hexStringToByteArray())),
    )

    private fun adfName(context: SelectionContext) = Result().also { AdfNameMatcher().execute(it, context) }.outcome

    private fun kernelId(context: SelectionContext, selected: String) =
        Result().also { context.selectedAid = selected; KernelIdMatcher().execute(it, context) }.outcome

    @Test
    fun cardApplicationMatchesTheCombinationsAid() {
        assertEquals("next", adfName(context("A0000000041010", extendedSelection = false)))
        // A longer ADF name matches by its start only with extended selection on.
        assertEquals("next", adfName(context("A0000000041010C123", extendedSelection = true)))
        assertEquals("fail", adfName(context("A0000000041010C123", extendedSelection = null)))
        assertEquals("fail", adfName(context("A0000000031010", extendedSelection = true)))
    }

    @Test
    fun kernelIdMustMatchUnlessTheCardNamesNone() {
        assertEquals("next", kernelId(context("A0000000041010", false), "02"))
        assertEquals("next", kernelId(context("A0000000041010", false), "00"))
        assertEquals("fail", kernelId(context("A0000000041010", false), "03"))
    }
}
