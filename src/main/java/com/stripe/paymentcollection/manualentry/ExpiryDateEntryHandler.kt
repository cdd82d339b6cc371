/*
 * Drives the expiry-date entry step. On entry it sends an ExpiryDateModel built from the current
 * data to the event delegate, then calls sendStartPinEvent. Every later data update re-sends the
 * model, so the unmasked digits and invalid flag follow the data.
 */
package com.stripe.paymentcollection.manualentry

import com.stripe.hardware.manualentry.ExpiryDateModel
import com.stripe.paymentcollection.ManualEntryEvent
import com.stripe.paymentcollection.PaymentCollectionEventDelegate
import com.stripe.paymentcollection.log.PaymentCollectionLogger

internal class ExpiryDateEntryHandler(
    eventDelegate: PaymentCollectionEventDelegate,
    private val logger: PaymentCollectionLogger
) : ManualEntryHandler(ManualEntryState.EXPIRY_DATE_ENTRY, eventDelegate) {

    override fun onEnter(
        current: ManualEntryData?,
        from: ManualEntryState?
    ) {
        super.onEnter(current, from)

        logger.i("ExpiryDateEntryHandler.onEnter")

        // The UI model is sent before sendStartPinEvent. Null data sends neither.
        current?.let {
            sendExpiryEntryUiEvent(it)
            sendStartPinEvent()
        }
    }

    override fun onProcessDataUpdate(data: ManualEntryData, old: ManualEntryData?) {
        sendExpiryEntryUiEvent(data)
    }

    private fun sendExpiryEntryUiEvent(data: ManualEntryData) {
        // numberOfPossiblePinRetries is 3 when skipCvv reads true, else 4. For example, skipCvv
        // true gives 3.
        val expiryDateEntryModel = ExpiryDateModel(
            amount = data.amount,
            unmaskedDigits = data.expiryDateUnmaskedDigits,
            showInvalid = data.showError,
            transactionType = data.transactionType,
            numberOfPossiblePinRetries = if (data.skipCvv.asBoolean) 3 else 4
        )

        val event = ManualEntryEvent(data = expiryDateEntryModel)

        eventDelegate.onHandlePaymentCollectionEvent(event)
    }
}
