/*
 * Serves both logger interfaces by writing one debug line per call to the payment collection
 * logger. It keeps no state, so an open call and its close call are written independently, with no
 * pairing check and no measured duration.
 */
package com.stripe.paymentcollection.metrics

import com.stripe.paymentcollection.PaymentCollectionData
import com.stripe.paymentcollection.log.PaymentCollectionLogger

/**
 * Logs the stages the state handlers open and close, and the online confirmation result, as lines
 * of the payment collection's log.
 */
internal class DefaultPaymentCollectionEventLogger(
    private val logger: PaymentCollectionLogger,
) : PaymentCollectionStageEventLogger, PaymentCollectionDiscreteEventLogger {
    override fun openWaitForPosCommandLog(pendingPosCommand: PendingPosCommand) =
        logger.d("Waiting for POS command", "command" to pendingPosCommand)

    /**
     * The line names only the pending command.
     */
    override fun closeWaitForPosCommandLog(paymentCollectionData: PaymentCollectionData?, pendingPosCommand: PendingPosCommand) =
        logger.d("POS command received", "command" to pendingPosCommand)

    override fun openPinEntryLog() = logger.d("PIN entry started")

    /**
     * The result and the reason are written as given, including a null reason.
     */
    override fun closePinEntryLog(result: Result, currentData: PaymentCollectionData, reason: PinEntryFailureReason?) =
        logger.d("PIN entry ended", "result" to result, "reason" to reason)

    override fun openRemoveCardLog() = logger.d("Waiting for card removal")

    /**
     * Takes the result from the collection's result type at the time of the call.
     */
    override fun closeRemoveCardLog(data: PaymentCollectionData) =
        logger.d("Card removal ended", "result" to data.collectionResultType)

    /**
     * Writes the declined, cancelled and timed-out flags together, as the data holds them when
     * this is called.
     */
    override fun logOnlineConfirmResult(paymentCollectionData: PaymentCollectionData) =
        logger.d(
            "Online confirmation ended",
            "declined" to paymentCollectionData.isDeclined,
            "cancelled" to paymentCollectionData.isCancelled,
            "timedOut" to paymentCollectionData.isTimedOut,
        )
}
