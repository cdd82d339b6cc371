/*
 * Works out the collection's result on entry and stores it in the data. It then yields a
 * CollectionCompletedEvent carrying that result, the transaction type, default timeout details and
 * no UI-reset skip.
 */
package com.stripe.paymentcollection

import com.stripe.hardware.paymentcollection.CollectionCompletedModel
import com.stripe.hardware.paymentcollection.PaymentCollectionTimeoutResultDetails
import com.stripe.paymentcollection.PaymentCollectionState.FINISHED
import com.stripe.paymentcollection.log.PaymentCollectionLogger

/**
 * The end of a collection: tells how it ended.
 */
internal class FinishedHandler(
    timer: PaymentCollectionStateTimer,
    logger: PaymentCollectionLogger,
) : PaymentCollectionStateHandler(FINISHED, timer, logger) {
    override fun onEnter(current: PaymentCollectionData?, from: PaymentCollectionState?) {
        super.onEnter(current, from)

        // With no data, nothing is resolved or yielded; only the timer start in super.onEnter
        // happens.
        val data = current ?: return
        val result = data.resolveCollectionResultType()
        // The result is stored before the event is yielded, so the data already holds it when the
        // event goes out.
        updateDataWithoutCallback(data.copy(collectionResultType = result))
        yieldEvent(
            CollectionCompletedEvent(
                CollectionCompletedModel(
                    result = result,
                    transactionType = data.transactionType,
                    timeoutResultDetails = PaymentCollectionTimeoutResultDetails(),
                    skipUiReset = false,
                ),
            ),
        )
    }
}
