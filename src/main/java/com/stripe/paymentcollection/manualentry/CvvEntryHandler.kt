/*
 * Drives the CVV entry step. On entry it sends a CvvModel built from the current data to the event
 * delegate, then calls sendStartPinEvent. Each later data update re-sends the model, so the
 * asterisk count and error flag track the data.
 */
package com.stripe.paymentcollection.manualentry

import com.stripe.hardware.manualentry.CvvModel
import com.stripe.paymentcollection.ManualEntryEvent
import com.stripe.paymentcollection.PaymentCollectionEventDelegate
import com.stripe.paymentcollection.log.PaymentCollectionLogger

internal class CvvEntryHandler(
    eventDelegate: PaymentCollectionEventDelegate,
    private val logger: PaymentCollectionLogger
) : ManualEntryHandler(ManualEntryState.CVV_ENTRY, eventDelegate) {

    override fun onEnter(
        current: ManualEntryData?,
        from: ManualEntryState?
    ) {
        super.onEnter(current, from)

        logger.i("CvvEntryHandler.onEnter")

        // The UI model is sent before sendStartPinEvent. With null data, neither is sent.
        current?.let {
            sendCvvEntryUiEvent(it)
            sendStartPinEvent()
        }
    }

    override fun onProcessDataUpdate(data: ManualEntryData, old: ManualEntryData?) {
        sendCvvEntryUiEvent(data)
    }

    private fun sendCvvEntryUiEvent(data: ManualEntryData) {
        // Shared by onEnter and onProcessDataUpdate, so both send the same fields.
        // progressBarSegmentTotal is 3 when skipCvv reads true and 4 otherwise.
        val cvvEntryModel = CvvModel(
            amount = data.amount,
            asteriskCount = data.cvvAsteriskCount,
            showError = data.showError,
            transactionType = data.transactionType,
            progressBarSegmentTotal = if (data.skipCvv.asBoolean) 3 else 4
        )

        val event = ManualEntryEvent(data = cvvEntryModel)

        eventDelegate.onHandlePaymentCollectionEvent(event)
    }
}
