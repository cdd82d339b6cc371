/*
 * Handles the pre-collection cart display state: on entry it sends the cart display event and,
 * unless pre-dip is enabled, opens the start-collection wait log. onExit closes that log under the
 * same condition, so opens and closes pair up. Updates start collection when pre-dip is on or
 * collection is confirmed, and otherwise send the cart again.
 */
package com.stripe.paymentcollection

import com.stripe.paymentcollection.log.PaymentCollectionLogger
import com.stripe.paymentcollection.metrics.PendingPosCommand

internal class DisplayCartPreCollectionHandler(
    timer: PaymentCollectionStateTimer,
    logger: PaymentCollectionLogger,
) : PaymentCollectionStateHandler(PaymentCollectionState.DISPLAY_CART_PRE_COLLECTION, timer, logger) {
    override fun onEnter(
        current: PaymentCollectionData?,
        from: PaymentCollectionState?,
    ) {
        super.onEnter(current, from)
        current?.also {
            generateDisplayCartEvent(it)
            if (!it.isPreDipEnabled) {
                stageEventLogger.openWaitForPosCommandLog(PendingPosCommand.START_COLLECTION)
            }
        }
    }

    override fun onExit(to: PaymentCollectionState) {
        super.onExit(to)

        data?.takeIf { !it.isPreDipEnabled }?.also {
            stageEventLogger.closeWaitForPosCommandLog(
                paymentCollectionData = it,
                pendingPosCommand = PendingPosCommand.START_COLLECTION
            )
        }
    }

    override fun onPaymentCollectionDataUpdate(
        data: PaymentCollectionData,
        old: PaymentCollectionData?,
    ) {
        super.onPaymentCollectionDataUpdate(data, old)

        // The first two branches both call startCollectionIfNeeded and together cover any
        // confirmed or pre-dip data; for example, confirmed false with pre-dip false falls through
        // to the cart event.
        when {
            !data.confirmedCollection && data.isPreDipEnabled -> startCollectionIfNeeded(data)
            data.confirmedCollection || data.isPreDipEnabled -> startCollectionIfNeeded(data)
            else -> generateDisplayCartEvent(data)
        }
    }
}
