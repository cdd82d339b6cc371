/*
 * Ends a manual entry run. On entry it passes the stored collection result to the data's
 * resultListener, or logs a warning when data or result is missing. It then replaces the data with
 * a fresh ManualEntryData and transitions to EMPTY.
 */
package com.stripe.paymentcollection.manualentry

import com.stripe.paymentcollection.PaymentCollectionEventDelegate
import com.stripe.paymentcollection.log.PaymentCollectionLogger

internal class FinishedHandler(
    eventDelegate: PaymentCollectionEventDelegate,
    private val logger: PaymentCollectionLogger
) : ManualEntryHandler(ManualEntryState.FINISHED, eventDelegate) {

    override fun onEnter(
        current: ManualEntryData?,
        from: ManualEntryState?
    ) {
        super.onEnter(current, from)

        logger.i("FINISHED.onEnter")

        if (current != null && current.collectionResult != null) {
            val result = current.collectionResult!!
            current.resultListener.invoke(result)
        } else {
            logger.w("Entered FINISHED state without a result.")
        }

        // The reset and transition run on both branches, whether or not a result was delivered.
        val newData = ManualEntryData()
        updateDataWithoutCallback(newData)

        transitionTo(ManualEntryState.EMPTY)
    }
}
