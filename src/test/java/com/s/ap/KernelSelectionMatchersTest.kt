package com.s.ap

import com.lorlatec.chain.ChainLink
import com.lorlatec.chain.StepCallback
import com.lorlatec.selection.SelectionContext
import com.sdk.emv.CardApplication
import com.sdk.emv.DirectoryEntry
import emv.candidate.CardCandidate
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

    /** A PPSE directory entry: ADF name (4F), priority (87), kernel identifier (9F2A) and extended selection (9F29). */
    private fun entry(cardAid: String, priority: String = "01", cardKernelId: String? = null) = DirectoryEntry(
        Tlv("4F", cardAid.hexStringToByteArray()), CardApplication(Tlv("50", null), Tlv("87", priority.hexStringToByteArray())),
        Tlv("9F2A", cardKernelId?.hexStringToByteArray()), Tlv("9F29", null), 0)

    private fun context(cardAid: String, extendedSelection: Boolean?, kernelId: String = "02",
                        candidates: MutableList<CardCandidate> = mutableListOf(), cardKernelId: String? = null,
                        combinationAid: String = "A0000000041010") = SelectionContext(
        candidates,
        CombinationConfiguration(combinationAid, kernelId, extendedSelection, null, null, null, null, null,
            false, false, false, false, null, null, null, null),
        entry(cardAid, cardKernelId = cardKernelId),
    )

    /** Runs the links in order on the data while each hands on; the last one's exit ends the run. */
    private fun run(data: Any, vararg links: ChainLink<Any?>) {
        var index = 0
        val callback = object : StepCallback {
            override fun next(data: Any?) { if (index < links.size) links[index++].execute(this, data) }
            override fun fail() {}
        }
        callback.next(data)
    }

    /** The combination selection of EMV Book B for one directory entry and one combination. */
    private fun select(cardAid: String, combinationKernelId: String, cardKernelId: String? = null): List<CardCandidate> {
        val candidates = mutableListOf<CardCandidate>()
        @Suppress("UNCHECKED_CAST")
        run(context(cardAid, false, combinationKernelId, candidates, cardKernelId, combinationAid = cardAid), ShortIdentifierCheck() as ChainLink<Any?>,
            AdfNameMatcher(), KernelIdentifierStep() as ChainLink<Any?>, KernelIdMatcher(), AddCandidate() as ChainLink<Any?>)
        return candidates
    }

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

    @Test
    fun combinationSelectionAddsACandidateForTheKernelTheCardOrItsProviderNames() {
        // The card names no kernel: the combination's kernel is taken.
        val candidate = select("A0000000041010", combinationKernelId = "02").single()
        assertEquals("A0000000041010", candidate.aid)
        assertEquals("02", candidate.label) // the kernel id chosen
        assertEquals(1, candidate.priority)
        // The card names kernel 03.
        assertEquals(1, select("A0000000041010", combinationKernelId = "03", cardKernelId = "03").size)
        assertEquals(emptyList<CardCandidate>(), select("A0000000041010", combinationKernelId = "02", cardKernelId = "03"))
        // The card's kernel id 00: the default kernel of the provider (A000000004: 02); another provider has none.
        assertEquals(1, select("A0000000041010", combinationKernelId = "02", cardKernelId = "00").size)
        assertEquals(emptyList<CardCandidate>(), select("A0000000041010", combinationKernelId = "03", cardKernelId = "00"))
        assertEquals(emptyList<CardCandidate>(), select("A0000009991010", combinationKernelId = "02", cardKernelId = "00"))
    }
}
