package com.gardatia.actionrules

import com.gardatia.analysisdata.TerminalActionAnalysisData
import com.gardatia.engine.FlowContext
import com.gardatia.engine.RuleChain
import org.junit.Assert.assertEquals
import org.junit.Test

class TerminalActionAnalysisRulesTest {
    /** Records the one exit the chain leaves by. */
    private class Flow(private val data: TerminalActionAnalysisData) : FlowContext {
        val exits = mutableListOf<String>()
        override fun data(): Any = data
        override fun proceed() { exits += "proceed" }
        override fun decline() { exits += "decline" }
        override fun goOnline() { exits += "online" }
        override fun complete() { exits += "complete" }
        override fun switchInterface() { exits += "switch" }
    }

    // The chain TerminalActionAnalysisStep runs, in its order.
    private fun decide(data: TerminalActionAnalysisData): List<String> {
        val flow = Flow(data)
        RuleChain()
            .add(OnlineAuthorizationRule())
            .add(OfflineDataAuthenticationRule())
            .add(RestrictionRule())
            .add(ExpiredApplicationRule())
            .add(ApplicationNotEffectiveRule())
            .evaluate(flow)
        return flow.exits
    }

    private fun data(
        isAAC: Boolean = false, pidLimitReached: Boolean = false, odaNotPerformed: Boolean = false,
        cdaFailed: Boolean = false, isTc: Boolean = false, switchIfOdaFailed: Boolean = false,
        onlineIfCdaFailed: Boolean = false, serviceNotAllowed: Boolean = false, onExceptionFile: Boolean = false,
        iccDataMissing: Boolean = false, expired: Boolean = false, declineIfExpired: Boolean = false,
        onlineIfExpired: Boolean = false, notEffective: Boolean = false,
    ) = TerminalActionAnalysisData(
        isAAC, pidLimitReached, odaNotPerformed, cdaFailed, isTc, switchIfOdaFailed, onlineIfCdaFailed,
        serviceNotAllowed, onExceptionFile, iccDataMissing, expired, declineIfExpired, onlineIfExpired, notEffective,
    )

    @Test
    fun cleanTransactionPassesEveryRule() {
        assertEquals(listOf("proceed"), decide(data(isTc = true)))
    }

    @Test
    fun aacCompletesOnlyAtTheLimitWithAuthenticationDone() {
        assertEquals(listOf("complete"), decide(data(isAAC = true, pidLimitReached = true)))
        assertEquals(listOf("decline"), decide(data(isAAC = true)))
        assertEquals(listOf("decline"), decide(data(isAAC = true, pidLimitReached = true, cdaFailed = true)))
    }

    @Test
    fun failedOfflineAuthenticationOnTcSwitchesOrGoesOnline() {
        assertEquals(listOf("switch"), decide(data(isTc = true, cdaFailed = true, switchIfOdaFailed = true, onlineIfCdaFailed = true)))
        assertEquals(listOf("online"), decide(data(isTc = true, odaNotPerformed = true, onlineIfCdaFailed = true)))
        assertEquals(listOf("proceed"), decide(data(isTc = true, odaNotPerformed = true)))
    }

    @Test
    fun restrictionsAndDatesDecideFromTheVerificationBits() {
        assertEquals(listOf("decline"), decide(data(isTc = true, onExceptionFile = true, notEffective = true)))
        assertEquals(listOf("decline"), decide(data(expired = true, declineIfExpired = true, onlineIfExpired = true)))
        assertEquals(listOf("online"), decide(data(expired = true, onlineIfExpired = true)))
        assertEquals(listOf("online"), decide(data(notEffective = true)))
    }
}
