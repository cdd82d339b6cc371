/*
 * Handles the CANCEL state. On entry it marks the data cancelled with result CANCELLED. If the
 * reader has not yet reported a transaction result, it sends HardwareTransactionCancelledEvent and
 * waits. Each later update then moves to COLLECTION_COMPLETE once a result is present. If a result
 * already exists on entry, the same update check runs at once and completes.
 */
package com.stripe.paymentcollection

import com.stripe.paymentcollection.PaymentCollectionState.CANCEL
import com.stripe.paymentcollection.PaymentCollectionState.COLLECTION_COMPLETE
import com.stripe.paymentcollection.log.PaymentCollectionLogger
import com.stripe.hardware.paymentcollection.PaymentCollectionResultType

/**
 * Marks the collection cancelled and asks the reader to end its transaction; once the reader has
 * ended it, the collection completes.
 */
internal class CancelHandler(
    timer: PaymentCollectionStateTimer,
    logger: PaymentCollectionLogger,
) : PaymentCollectionStateHandler(CANCEL, timer, logger) {
    override fun onEnter(current: PaymentCollectionData?, from: PaymentCollectionState?) {
        super.onEnter(current, from)

        val data = current ?: return
        // Setting collectionResultType here means resolveCollectionResultType keeps CANCELLED
        // later, whatever else the data holds.
        val cancelled = data.copy(isCancelled = true, collectionResultType = PaymentCollectionResultType.CANCELLED)
        updateDataWithoutCallback(cancelled)
        if (data.hardwareTransactionResult == null) {
            yieldEvent(HardwareTransactionCancelledEvent)
        } else {
            // The cancelled copy is passed, so the check sees the existing reader result just as a
            // later update would.
            onPaymentCollectionDataUpdate(cancelled, data)
        }
    }

    override fun onPaymentCollectionDataUpdate(data: PaymentCollectionData, old: PaymentCollectionData?) {
        super.onPaymentCollectionDataUpdate(data, old)

        if (data.hardwareTransactionResult != null) {
            transitionTo(COLLECTION_COMPLETE, "Reader ended the transaction: ${data.hardwareTransactionResult}.")
        }
    }
}
