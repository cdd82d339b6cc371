package com.stripe.paymentcollection.metrics

import com.stripe.paymentcollection.PaymentCollectionData

/**
 * Logs the stages of a payment collection that the state handlers open and close: waiting for a
 * POS command, PIN entry and card removal.
 */
interface PaymentCollectionStageEventLogger {
    fun openWaitForPosCommandLog(pendingPosCommand: PendingPosCommand)

    fun closeWaitForPosCommandLog(paymentCollectionData: PaymentCollectionData?, pendingPosCommand: PendingPosCommand)

    fun openPinEntryLog()

    fun closePinEntryLog(result: Result, currentData: PaymentCollectionData, reason: PinEntryFailureReason? = null)

    fun openRemoveCardLog()

    fun closeRemoveCardLog(data: PaymentCollectionData)
}
