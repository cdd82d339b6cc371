package com.s.ed

import com.sdk.execution.UiStatus
import com.talrolio.mpos.sdk.transaction.outcome.TryAgainOutcomeType
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest

/**
 * Receives what a transaction's step nodes end with.
 */
interface OutcomeHandler {
    /** The transaction ends with a try-again outcome of [type]. */
    fun tryAgain(type: TryAgainOutcomeType)

    fun onUiStatus(status: UiStatus)

    /** The reader is to show [request] to the cardholder. */
    fun onUiRequest(request: UiRequest)

    fun decline()

    fun goOnline()

    /** The transaction ends with the cryptogram the card gave. */
    fun complete()

    /** The card is to be tried on another interface. */
    fun switchInterface()

    /** The transaction leaves its steps for [step], showing [message] when one is given. */
    fun moveTo(step: TransactionStep, message: UiRequest.MessageIdentifier? = null)
}
