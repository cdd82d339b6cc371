package com.sdk.context

import com.sdk.execution.ContextStep
import com.talrolio.mpos.sdk.card.Card
import com.talrolio.mpos.sdk.cardreader.config.ReaderConfiguration
import com.talrolio.mpos.sdk.data.external.TerminalCAPublicKey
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

    /** The card in the field, which the steps send their commands to. */
    fun card(): Card

    /**
     * The terminal's CA public key of [rid] with [index] (EMV Book 2, 5.2 and 6.2), null when it holds none.
     * A terminal that holds no CA public keys finds none.
     */
    fun findCaPublicKey(rid: String, index: String): TerminalCAPublicKey? = null
}
