/*
 * Gives the steps under test a transaction context whose unused members throw, whose exits are
 * appended as text to steps, and which, placed last in a rule chain, adds "next" when evaluated,
 * so a test can tell whether the earlier rules passed control on. NoRequests throws on either kind
 * of request, while Now runs submitted work at once on the calling thread.
 */
package com.sdk.context

import com.gardatia.engine.Rule
import com.gardatia.pipeline.Pipeline
import com.s.carddata.AnalysisFlags
import com.s.ed.OutcomeHandler
import com.s.ed.TransactionStep
import com.sdk.cvm.CardQualifiers
import com.sdk.cvm.CcvData
import com.sdk.execution.ContextStep
import com.sdk.execution.StepNode
import com.sdk.execution.UiStatus
import com.sdk.request.Requester
import com.talrolio.mpos.sdk.card.Card
import com.talrolio.mpos.sdk.card.connectors.CardConnector
import com.talrolio.mpos.sdk.cardreader.config.ReaderConfiguration
import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers
import com.talrolio.mpos.sdk.transaction.TransactionData
import com.talrolio.mpos.sdk.transaction.outcome.TryAgainOutcomeType
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData

/**
 * A transaction of the tests over [data] (by default an ARQC's), [configuration] and the card stand-in [connector]; it
 * records the exits its steps take and, as the last rule of a chain, "next" when the steps hand on.
 */
open class RecordingTransaction(
    private val data: ProcessingData = ProcessingData(AnalysisFlags(byteArrayOf(0x80.toByte())), CardQualifiers(null),
        TerminalTransactionQualifiers(), CcvData(null)),
    private val configuration: ReaderConfiguration? = null,
    private val connector: CardConnector? = null,
) : TransactionContext, OutcomeHandler, Rule {
    /**
     * Exits in the order taken, such as "decline", "next" or "move to OUTCOME".
     */
    val steps = mutableListOf<String>()
    /**
     * Lazy, so a transaction without a connector fails only when a step asks for the card.
     */
    private val card by lazy { Card(connector ?: error("no card here")) }
    override val transactionData: TransactionData get() = error("no transaction data here")
    override val config get() = configuration ?: error("no configuration here")
    override fun isOnline() = false
    override fun start(contextStep: ContextStep<TransactionContext>) = error("not started here")
    override fun processingData() = data
    override fun card(): Card = card
    override fun tryAgain(type: TryAgainOutcomeType) { steps += "try again $type" }
    override fun onUiStatus(status: UiStatus) {}
    override fun onUiRequest(request: UiRequest) {}
    override fun decline() { steps += "decline" }
    override fun goOnline() { steps += "online" }
    override fun complete() { steps += "complete" }
    override fun switchInterface() { steps += "switch" }
    /**
     * A null message is left out, giving "move to END"; otherwise the message follows after a
     * space.
     */
    override fun moveTo(step: TransactionStep, message: UiRequest.MessageIdentifier?) { steps += listOfNotNull("move to $step", message).joinToString(" ") }
    /**
     * Lets the rule chain run this as an ordinary rule; the parameter must be a StepNode or the
     * cast throws.
     */
    override fun process(pipeline: Pipeline?, param: Any?) = Rule.Defaults.process(this, pipeline, param as StepNode<*>)
    override fun evaluate(flow: StepNode<*>) { steps += "next" }
}

/** Where the steps under test ask for no timed request and no execution. */
object NoRequests : Requester {
    override fun request(delayMillis: Long) = error("no timed request here")
    override fun request() = error("no execution here")
}

/** Where the steps' work runs at once. */
object Now : Requester {
    override fun request(delayMillis: Long) = error("no timed request here")
    override fun request() = object : Requester.Execution {
        override fun <R> execute(work: () -> R, onResult: ((R) -> Unit)?, onError: (Throwable) -> Unit) {
            // A throwing work goes to onError and returns before onResult, so at most one callback
            // runs; a null onResult just drops the result.
            val result = try { work() } catch (e: Throwable) { return onError(e) }
            onResult?.invoke(result)
        }
    }
}
