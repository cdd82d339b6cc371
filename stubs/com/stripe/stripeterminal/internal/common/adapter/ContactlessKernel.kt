// Stand-in for the tap-to-pay service's contactless kernel run (the service's own code is encoded
// and out of the build): the payment stack's own EMV steps, in order, over the card in the NFC
// field for the collection's amount - PPSE, final selection, GPO, records, offline data
// authentication, CVM and the terminal's action analysis. The reader is configured for one Visa
// combination; the transaction takes the card's CID and CTQ and records how the steps ended.
package com.stripe.stripeterminal.internal.common.adapter

import com.gardatia.actionanalysis.TerminalActionAnalysisStep
import com.gardatia.authentication.SignedDataStep
import com.gardatia.engine.Rule
import com.gardatia.engine.RuleChain
import com.gardatia.pipeline.Pipeline
import com.lorlatec.processing.ProcessingStepChain
import com.s.amount.Amount
import com.s.carddata.AnalysisFlags
import com.s.ed.ConstantResolver
import com.s.ed.OutcomeHandler
import com.s.ed.TransactionStep
import com.s.gpocommand.DataRecordRouter
import com.s.gporesponse.GpoResponseStep
import com.s.hex.HexEncoder
import com.s.init.InitStep
import com.s.payment.billing.SelectionStep
import com.s.ppse.CandidateStep
import com.s.readrecords.ReadRecordsStep
import com.sdk.context.TransactionContext
import com.sdk.cvm.CardQualifiers
import com.sdk.cvm.CcvData
import com.sdk.cvm.CvmStateResolver
import com.sdk.execution.ContextStep
import com.sdk.execution.StepNode
import com.sdk.execution.UiStatus
import com.sdk.pin.OnlinePinStep
import com.sdk.request.Requester
import com.sdk.requirement.CvmRequirementStep
import com.stripe.stripeterminal.ContactlessCard
import com.support.hex.HexConverter
import com.talrolio.mpos.sdk.card.Card
import com.talrolio.mpos.sdk.cardreader.config.CombinationConfiguration
import com.talrolio.mpos.sdk.cardreader.config.ReaderConfiguration
import com.talrolio.mpos.sdk.cardreader.config.TerminalCapabilitiesQualifiers
import com.talrolio.mpos.sdk.cardreader.config.TerminalConfiguration
import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers
import com.talrolio.mpos.sdk.cardreader.config.TransactionTypeConfiguration
import com.talrolio.mpos.sdk.transaction.TransactionData
import com.talrolio.mpos.sdk.transaction.TransactionType
import com.talrolio.mpos.sdk.transaction.outcome.TryAgainOutcomeType
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData
import java.math.BigDecimal

/** The transaction of [amount] cents: its CID and CTQ are the card's (9F27, 9F6C of its GPO answer); it records the exits. */
class ContactlessTransaction(connector: ContactlessCard, amount: Long) : TransactionContext, OutcomeHandler, Requester {
    val exits = mutableListOf<String>()
    private val card = Card(connector)
    override val transactionData = TransactionData(Amount(BigDecimal.valueOf(amount, 2)), TransactionType.PURCHASE)
    // No contactless transaction limit of the reader's own: the issuer decides.
    override val config = ReaderConfiguration(listOf(TransactionTypeConfiguration(TransactionType.PURCHASE, listOf(
        CombinationConfiguration(VISA, "03", null, TerminalTransactionQualifiers("36000000"), null,
            null, null, null, false, false, false, false, null, null, null, null)))),
        TerminalConfiguration(TerminalCapabilitiesQualifiers(emptyList())))
    // TTQ byte 1 b3 online PIN supported, byte 2 b7 CVM required.
    private val data = ProcessingData(AnalysisFlags(HexConverter.hexToBytes(connector.cid)),
        CardQualifiers(HexConverter.hexToBytes(connector.ctq)), TerminalTransactionQualifiers("04400000"), CcvData(null))
    override fun isOnline() = false
    override fun start(contextStep: ContextStep<TransactionContext>) = error("not started here")
    override fun processingData() = data
    override fun card() = card
    override fun tryAgain(type: TryAgainOutcomeType) { exits += "try again" }
    override fun onUiStatus(status: UiStatus) {}
    override fun onUiRequest(request: UiRequest) {}
    override fun decline() { exits += "decline" }
    override fun goOnline() { exits += "online" }
    override fun complete() { exits += "complete" }
    override fun switchInterface() { exits += "switch" }
    override fun moveTo(step: TransactionStep, message: UiRequest.MessageIdentifier?) { exits += "move to $step" }
    override fun request(delayMillis: Long) = error("no timed request here")
    override fun request() = object : Requester.Execution {
        override fun <R> execute(work: () -> R, onResult: ((R) -> Unit)?, onError: (Throwable) -> Unit) {
            val result = try { work() } catch (e: Throwable) { return onError(e) }
            onResult?.invoke(result)
        }
    }

    /** The card's cryptogram data the steps collected (AC, CID, ATC, IAD, where the card gave them) and the TVR, as TLV. */
    fun cryptogramData(): String = listOf("9F26", "9F27", "9F36", "9F10").mapNotNull { data.d(it) }
        .joinToString("") { HexEncoder.encode(it.toByteArray()) } + "9505" + data.j().toHexString()

    private companion object {
        const val VISA = "A0000000031010"
    }
}

object ContactlessKernel {
    /** A rule running [rules] on a child node of [resolver]'s data (the CVM steps read the CVM state). */
    private class Sub(private val resolver: CvmStateResolver, private vararg val rules: Rule) : Rule {
        override fun process(pipeline: Pipeline?, param: Any?) = Rule.Defaults.process(this, pipeline, param as StepNode<*>)
        override fun evaluate(flow: StepNode<*>) = flow.child(resolver, RuleChain().apply { rules.forEach { add(it) } })
    }

    /** After the action analysis every rule handed on: the card's cryptogram stands. */
    private class Proceeded(private val transaction: ContactlessTransaction) : Rule {
        override fun process(pipeline: Pipeline?, param: Any?) = Rule.Defaults.process(this, pipeline, param as StepNode<*>)
        override fun evaluate(flow: StepNode<*>) { transaction.exits += "proceed" }
    }

    /** Runs the steps over [card] for [amount] cents; the transaction tells how they ended. */
    fun run(card: ContactlessCard, amount: Long): ContactlessTransaction {
        val transaction = ContactlessTransaction(card, amount)
        val steps = RuleChain().add(ProcessingStepChain()).add(SelectionStep()).add(CandidateStep()).add(InitStep())
            .add(DataRecordRouter()).add(GpoResponseStep()).add(ReadRecordsStep()).add(SignedDataStep())
            .add(Sub(CvmStateResolver(), CvmRequirementStep(), OnlinePinStep())).add(TerminalActionAnalysisStep())
            .add(Proceeded(transaction))
        StepNode<Any>(ConstantResolver<Any>(Unit), steps, transaction, transaction, transaction).launch()
        return transaction
    }
}
