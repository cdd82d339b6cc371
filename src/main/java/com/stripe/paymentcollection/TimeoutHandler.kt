package com.stripe.paymentcollection

import com.stripe.hardware.paymentcollection.PaymentCollectionResultType
import com.stripe.paymentcollection.PaymentCollectionState.COLLECTION_COMPLETE
import com.stripe.paymentcollection.PaymentCollectionState.TIMEOUT
import com.stripe.paymentcollection.log.PaymentCollectionLogger

/**
 * Ends a collection whose state ran out of time: the reader is asked to end its transaction and the
 * collection completes as timed out, unless it had already ended otherwise (a cancel the reader
 * never answered stays a cancel).
 */
internal class TimeoutHandler(
    timer: PaymentCollectionStateTimer,
    logger: PaymentCollectionLogger,
) : PaymentCollectionStateHandler(TIMEOUT, timer, logger) {
    override fun onEnter(current: PaymentCollectionData?, from: PaymentCollectionState?) {
        super.onEnter(current, from)

        val data = current ?: return
        if (data.collectionResultType == PaymentCollectionResultType.NOT_FINISHED) {
            updateDataWithoutCallback(
                data.copy(isTimedOut = true, collectionResultType = PaymentCollectionResultType.TIMEOUT),
            )
        }
        yieldEvent(HardwareTransactionCancelledEvent)
        transitionTo(COLLECTION_COMPLETE, "$from timed out.")
    }
}
