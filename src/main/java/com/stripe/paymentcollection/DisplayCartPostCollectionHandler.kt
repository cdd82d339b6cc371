/*
 * Handles the post-collection cart display state: on entry it opens a log of waiting for the POS
 * start-collection command, and closes it on exit. Each data update either moves to collection
 * complete once collection is confirmed or sends the cart display event again.
 */
package com.stripe.paymentcollection

import com.stripe.paymentcollection.log.PaymentCollectionLogger
import com.stripe.paymentcollection.metrics.PendingPosCommand

internal class DisplayCartPostCollectionHandler(
    timer: PaymentCollectionStateTimer,
    logger: PaymentCollectionLogger,
) : PaymentCollectionStateHandler(PaymentCollectionState.DISPLAY_CART_POST_COLLECTION, timer, logger) {
    override fun onEnter(
        current: PaymentCollectionData?,
        from: PaymentCollectionState?,
    ) {
        super.onEnter(current, from)
        current?.also {
            stageEventLogger.openWaitForPosCommandLog(PendingPosCommand.START_COLLECTION)
            // Replays the current data as an update with old equal to new, so a collection already
            // confirmed on entry transitions at once instead of waiting for the next change.
            onPaymentCollectionDataUpdate(it, old = it)
        }
    }

    override fun onExit(to: PaymentCollectionState) {
        super.onExit(to)
        stageEventLogger.closeWaitForPosCommandLog(
            paymentCollectionData = data,
            pendingPosCommand = PendingPosCommand.START_COLLECTION
        )
    }

    override fun onPaymentCollectionDataUpdate(
        data: PaymentCollectionData,
        old: PaymentCollectionData?,
    ) {
        super.onPaymentCollectionDataUpdate(data, old)

        when {
            // If collection has completed, then advance to that state
            data.confirmedCollection -> transitionTo(PaymentCollectionState.COLLECTION_COMPLETE)

            // Attempt to send an update to the POS
            else -> generateDisplayCartEvent(data)
        }
    }
}
