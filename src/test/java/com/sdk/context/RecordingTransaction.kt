package com.sdk.context

import com.s.carddata.AnalysisFlags
import com.s.ed.OutcomeHandler
import com.s.ed.TransactionStep
import com.sdk.cvm.CardQualifiers
import com.sdk.cvm.CcvData
import com.sdk.execution.ContextStep
import com.sdk.execution.UiStatus
import com.sdk.request.Requester
import com.talrolio.mpos.sdk.cardreader.config.ReaderConfiguration
import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers
import com.talrolio.mpos.sdk.transaction.outcome.TryAgainOutcomeType
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData

/** A transaction of the tests over [data] (by default an ARQC's) and [configuration]; it records the exits its steps take. */
open class RecordingTransaction(
    private val data: ProcessingData = ProcessingData(AnalysisFlags(byteArrayOf(0x80.toByte())), CardQualifiers(null),
        TerminalTransactionQualifiers(), CcvData(null)),
    private val configuration: ReaderConfiguration? = null,
) : TransactionContext, OutcomeHandler {
    val steps = mutableListOf<String>()
    override val transactionData get() = error("no transaction data here")
    override val config get() = configuration ?: error("no configuration here")
    override fun isOnline() = false
    override fun start(contextStep: ContextStep<TransactionContext>) = error("not started here")
    override fun processingData() = data
    override fun card() = error("no card here")
    override fun tryAgain(type: TryAgainOutcomeType) { steps += "try again $type" }
    override fun onUiStatus(status: UiStatus) {}
    override fun onUiRequest(request: UiRequest) {}
    override fun decline() { steps += "decline" }
    override fun goOnline() { steps += "online" }
    override fun complete() { steps += "complete" }
    override fun switchInterface() { steps += "switch" }
    override fun moveTo(step: TransactionStep, message: UiRequest.MessageIdentifier?) { steps += listOfNotNull("move to $step", message).joinToString(" ") }
}

/** Where the steps under test ask for no timed request and no execution. */
object NoRequests : Requester {
    override fun request(delayMillis: Long) = error("no timed request here")
    override fun request() = error("no execution here")
}
