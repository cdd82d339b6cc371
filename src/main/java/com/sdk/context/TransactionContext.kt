package com.sdk.context

import com.sdk.execution.ContextStep
import com.talrolio.mpos.sdk.cardreader.config.ReaderConfiguration
import com.talrolio.mpos.sdk.transaction.TransactionData
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData

/**
 * The transaction a step node runs in.
 */
interface TransactionContext {
    val transactionData: TransactionData

    /** The reader's configuration the transaction runs under. */
    val config: ReaderConfiguration

    /** True once the transaction has gone online; the nodes then run no further steps. */
    fun isOnline(): Boolean

    /** Runs [contextStep] with this context as its data. */
    fun start(contextStep: ContextStep<TransactionContext>)

    fun processingData(): ProcessingData
}
