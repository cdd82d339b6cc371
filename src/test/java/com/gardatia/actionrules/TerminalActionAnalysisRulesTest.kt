/*
 * Drives TerminalActionAnalysisStep with processing data built from named flags and records which
 * way it exits. The flags set the CID byte, two card qualifier bytes, and bits in two verification
 * bytes reached through j(). RecordingTransaction is both context and outcome handler, and the
 * expected lists show each exit recorded as "complete", "decline", "online" or "switch". Proceeded
 * appends "proceed" when the step hands on instead. Every assertion expects a one-element list, so
 * each combination must produce exactly one exit. When neither isAAC nor isTc is set, the CID
 * defaults to ARQC.
 */
package com.gardatia.actionrules

import com.gardatia.actionanalysis.TerminalActionAnalysisStep
import com.gardatia.engine.Rule
import com.gardatia.engine.RuleChain
import com.gardatia.pipeline.Pipeline
import com.s.carddata.AnalysisFlags
import com.s.ed.ConstantResolver
import com.sdk.context.NoRequests
import com.sdk.context.RecordingTransaction
import com.sdk.cvm.CardQualifiers
import com.sdk.cvm.CcvData
import com.sdk.execution.StepNode
import com.shared.bits.ByteInfo
import com.shared.bits.ByteInfo.AnalysisField
import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData
import org.junit.Assert.assertEquals
import org.junit.Test

class TerminalActionAnalysisRulesTest {
    /** Runs after the analysis when every rule handed on. */
    private class Proceeded(private val transaction: RecordingTransaction) : Rule {
        override fun process(pipeline: Pipeline?, param: Any?) = Rule.Defaults.process(this, pipeline, param as StepNode<*>)
        override fun evaluate(flow: StepNode<*>) { transaction.steps += "proceed" }
    }

    /**
     * Starts from a zero byte and sets or clears each listed field in order, so a later pair for
     * the same field wins. Returns the resulting byte value.
     */
    private fun byte(vararg bits: Pair<AnalysisField, Boolean>) =
        ByteInfo(0).apply { bits.forEach { (field, set) -> setBit(field, set) } }.value

    /** TerminalActionAnalysisStep on a step node of a transaction whose CID, card transaction qualifiers and TVR carry the given bits. */
    private fun decide(
        isAAC: Boolean = false, pidLimitReached: Boolean = false, odaNotPerformed: Boolean = false,
        cdaFailed: Boolean = false, isTc: Boolean = false, switchIfOdaFailed: Boolean = false,
        onlineIfCdaFailed: Boolean = false, serviceNotAllowed: Boolean = false, onExceptionFile: Boolean = false,
        iccDataMissing: Boolean = false, expired: Boolean = false, declineIfExpired: Boolean = false,
        onlineIfExpired: Boolean = false, notEffective: Boolean = false,
    ): List<String> {
        // CID (9F27) b8-b7: 00 AAC, 01 TC, 10 ARQC.
        val cid = AnalysisFlags(byteArrayOf(if (isAAC) 0x00 else if (isTc) 0x40 else 0x80.toByte()))
        // First byte: only the SIXTH bit (PID limit). Second byte: the expiry, ODA-switch and
        // CDA-online options.
        val qualifiers = CardQualifiers(byteArrayOf(
            byte(AnalysisField.SIXTH to pidLimitReached),
            byte(AnalysisField.THIRD to declineIfExpired, AnalysisField.FOURTH to onlineIfExpired,
                AnalysisField.SIXTH to switchIfOdaFailed, AnalysisField.SEVENTH to onlineIfCdaFailed)))
        val data = ProcessingData(cid, qualifiers, TerminalTransactionQualifiers(), CcvData(null))
        // TVR-side bits through j().flags: EIGHTH for ODA not performed, SIXTH for ICC data
        // missing, FIFTH for exception file, THIRD for CDA failed.
        data.j().flags.apply {
            setBit(AnalysisField.EIGHTH, odaNotPerformed); setBit(AnalysisField.SIXTH, iccDataMissing)
            setBit(AnalysisField.FIFTH, onExceptionFile); setBit(AnalysisField.THIRD, cdaFailed)
        }
        // Date and service bits in j().fifthSetting: SEVENTH for expired, SIXTH for not yet
        // effective, FIFTH for service not allowed.
        data.j().fifthSetting.apply {
            setBit(AnalysisField.SEVENTH, expired); setBit(AnalysisField.SIXTH, notEffective)
            setBit(AnalysisField.FIFTH, serviceNotAllowed)
        }
        val transaction = RecordingTransaction(data)
        // Proceeded runs only if the analysis step hands on without taking an exit.
        StepNode<Any>(ConstantResolver<Any>(Unit), RuleChain().add(TerminalActionAnalysisStep()).add(Proceeded(transaction)),
            transaction, NoRequests, transaction).launch()
        return transaction.steps
    }

    @Test
    fun cleanTransactionPassesEveryRule() {
        // A TC with no other bit set passes every rule.
        assertEquals(listOf("proceed"), decide(isTc = true))
    }

    @Test
    fun aacCompletesOnlyAtTheLimitWithAuthenticationDone() {
        // An AAC completes only when the PID limit is reached and CDA has not failed. Otherwise it
        // declines.
        assertEquals(listOf("complete"), decide(isAAC = true, pidLimitReached = true))
        assertEquals(listOf("decline"), decide(isAAC = true))
        assertEquals(listOf("decline"), decide(isAAC = true, pidLimitReached = true, cdaFailed = true))
    }

    @Test
    fun failedOfflineAuthenticationOnTcSwitchesOrGoesOnline() {
        // With both the switch and the online option set after a CDA failure, switching wins.
        assertEquals(listOf("switch"), decide(isTc = true, cdaFailed = true, switchIfOdaFailed = true, onlineIfCdaFailed = true))
        // ODA not performed leads online only when the online option is set. Without the option,
        // the flow proceeds.
        assertEquals(listOf("online"), decide(isTc = true, odaNotPerformed = true, onlineIfCdaFailed = true))
        assertEquals(listOf("proceed"), decide(isTc = true, odaNotPerformed = true))
    }

    @Test
    fun restrictionsAndDatesDecideFromTheVerificationBits() {
        // On a TC, the exception file bit together with not-yet-effective declines.
        assertEquals(listOf("decline"), decide(isTc = true, onExceptionFile = true, notEffective = true))
        // With an ARQC, expired plus both options: decline takes precedence over online.
        assertEquals(listOf("decline"), decide(expired = true, declineIfExpired = true, onlineIfExpired = true))
        assertEquals(listOf("online"), decide(expired = true, onlineIfExpired = true))
        // Not yet effective on its own sends an ARQC online.
        assertEquals(listOf("online"), decide(notEffective = true))
    }
}
