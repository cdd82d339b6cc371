/*
 * Idle state of the manual entry flow. Entering it only runs the base onEnter and logs, with no UI
 * event. FinishedHandler transitions here after delivering its result.
 */
package com.stripe.paymentcollection.manualentry

import com.stripe.paymentcollection.PaymentCollectionEventDelegate
import com.stripe.paymentcollection.log.PaymentCollectionLogger

internal class EmptyHandler(
    eventDelegate: PaymentCollectionEventDelegate,
    private val logger: PaymentCollectionLogger
) : ManualEntryHandler(ManualEntryState.EMPTY, eventDelegate) {

    override fun onEnter(
        current: ManualEntryData?,
        from: ManualEntryState?
    ) {
        super.onEnter(current, from)

        logger.i("EmptyHandler.onEnter")
    }
}
