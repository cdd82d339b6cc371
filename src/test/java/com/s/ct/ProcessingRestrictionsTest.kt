package com.s.ct

import com.app.restrictionsetup.RestrictionsSetup
import com.gardatia.engine.Rule
import com.gardatia.engine.RuleChain
import com.gardatia.pipeline.Pipeline
import com.s.amount.Amount
import com.s.carddata.AnalysisFlags
import com.s.ed.OutcomeHandler
import com.s.ed.TransactionStep
import com.s.ed.UptimeCounter
import com.sdk.context.NoRequests
import com.sdk.context.TransactionContext
import com.sdk.cvm.CardQualifiers
import com.sdk.cvm.CcvData
import com.sdk.execution.ContextStep
import com.sdk.execution.StepNode
import com.sdk.execution.UiStatus
import com.support.hex.HexConverter
import com.talrolio.mpos.sdk.cardreader.config.ReaderConfiguration
import com.talrolio.mpos.sdk.cardreader.config.TerminalCapabilitiesQualifiers
import com.talrolio.mpos.sdk.cardreader.config.TerminalConfiguration
import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.transaction.TransactionData
import com.talrolio.mpos.sdk.transaction.TransactionType
import com.talrolio.mpos.sdk.transaction.outcome.TryAgainOutcomeType
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

/** The processing restrictions (EMV Book 3, 10.4): RestrictionsSetup runs its checks over the card's data and the terminal's configuration. */
class ProcessingRestrictionsTest {
    private class Transaction(type: TransactionType) : TransactionContext, OutcomeHandler {
        var nextReached = false
        private val data = ProcessingData(AnalysisFlags(byteArrayOf(0x80.toByte())), CardQualifiers(null),
            TerminalTransactionQualifiers(), CcvData(null))
        override val transactionData = TransactionData(Amount(BigDecimal.TEN), type)
        override val config = ReaderConfiguration(emptyList(),
            TerminalConfiguration(TerminalCapabilitiesQualifiers(emptyList()), countryCode = "0840", applicationVersionNumber = "0002"))
        override fun isOnline() = false
        override fun start(contextStep: ContextStep<TransactionContext>) = error("not started here")
        override fun processingData() = data
        override fun card() = error("no card here")
        override fun tryAgain(type: TryAgainOutcomeType) = error("no outcome here")
        override fun onUiStatus(status: UiStatus) {}
        override fun onUiRequest(request: UiRequest) {}
        override fun decline() = error("no outcome here")
        override fun goOnline() = error("no outcome here")
        override fun complete() = error("no outcome here")
        override fun switchInterface() = error("no outcome here")
        override fun moveTo(step: TransactionStep, message: UiRequest.MessageIdentifier?) = error("no outcome here")
    }

    private class Next(private val transaction: Transaction) : Rule {
        override fun process(pipeline: Pipeline?, param: Any?) = Rule.Defaults.process(this, pipeline, param as StepNode<*>)
        override fun evaluate(flow: StepNode<*>) { transaction.nextReached = true }
    }

    /** Runs the restrictions over the card's data (tag to hex); gives the TVR and whether the next step ran. */
    private fun restrict(
        auc: String = "2101", issuerCountry: String? = "0840", type: TransactionType = TransactionType.PURCHASE,
        exceptionFile: List<String> = emptyList(), vararg card: Pair<String, String>
    ): Pair<String, Boolean> {
        val transaction = Transaction(type)
        val data = transaction.processingData()
        val aucAndCountry = listOfNotNull(("9F07" to auc).takeIf { auc.isNotEmpty() }, issuerCountry?.let { "5F28" to it })
        (aucAndCountry + card).forEach { (tag, hex) -> data.addCardData(Tlv(tag, HexConverter.hexToBytes(hex))) }
        data.exceptionFile = exceptionFile.map { HexConverter.hexToBytes(it) }
        StepNode<Any>(UptimeCounter(), RuleChain().add(RestrictionsSetup()).add(Next(transaction)), transaction, NoRequests, transaction).launch()
        return data.j().toHexString() to transaction.nextReached
    }

    private val pan = "5A" to "4761739001010010"
    private val version = "9F08" to "0002"
    private val valid = arrayOf(pan, version, "5F25" to "200101", "5F24" to "451231")

    @Test
    fun cardDataAgainstTheTerminalSetsTheTvr() {
        // Domestic goods allowed, in date, not on the exception file: nothing set, the next step runs.
        assertEquals("0000000000" to true, restrict(card = valid))
        // An international card with a domestic-only AUC: requested service not allowed (byte 2 b5).
        assertEquals("0010000000" to true, restrict(issuerCountry = "0826", card = valid))
        // Cashback only when the AUC allows domestic cashback (byte 2 b8).
        assertEquals("0010000000" to true, restrict(type = TransactionType.PURCHASE_WITH_CASHBACK, card = valid))
        assertEquals("0000000000" to true, restrict(auc = "2181", type = TransactionType.PURCHASE_WITH_CASHBACK, card = valid))
        // Not valid at terminals other than ATMs (byte 1 b1 clear): service not allowed.
        assertEquals("0010000000" to true, restrict(auc = "2000", card = valid))
        // Expired (byte 2 b7), not yet effective (byte 2 b6), on the exception file (byte 1 b5).
        assertEquals("0040000000" to true, restrict(card = arrayOf(pan, version, "5F25" to "200101", "5F24" to "200131")))
        assertEquals("0020000000" to true, restrict(card = arrayOf(pan, version, "5F25" to "451231", "5F24" to "491231")))
        assertEquals("1000000000" to true, restrict(exceptionFile = listOf("4761739001010010"), card = valid))
        // Another application version than the terminal's (byte 2 b8).
        assertEquals("0080000000" to true, restrict(card = arrayOf(pan, "9F08" to "0003", "5F25" to "200101", "5F24" to "451231")))
    }

    @Test
    fun missingCardDataSkipsOrEndsTheChecks() {
        // Without an AUC (or issuer country) the usage control is not checked: nothing is flagged.
        assertEquals("0000000000" to true, restrict(auc = "", card = valid))
        assertEquals("0000000000" to true, restrict(auc = "2000", issuerCountry = null, card = valid))
        // Without the card's application version the checks end there (a not yet effective date is not flagged); the transaction goes on.
        assertEquals("0000000000" to true, restrict(card = arrayOf(pan, "5F25" to "451231", "5F24" to "491231")))
    }
}
