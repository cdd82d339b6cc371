/*
 * Handles the confirm-details step of manual card entry. After the base onEnter runs, it builds a
 * ConfirmDetailsModel from the current entry data and hands it to the event delegate as a
 * ManualEntryEvent for the UI. It does not override onProcessDataUpdate, so the model is sent only
 * on entry.
 */
package com.stripe.paymentcollection.manualentry

import com.stripe.hardware.manualentry.ConfirmDetailsModel
import com.stripe.paymentcollection.ManualEntryEvent
import com.stripe.paymentcollection.PaymentCollectionEventDelegate
import com.stripe.paymentcollection.log.PaymentCollectionLogger

internal class ConfirmDetailsHandler(
    eventDelegate: PaymentCollectionEventDelegate,
    private val logger: PaymentCollectionLogger
) : ManualEntryHandler(ManualEntryState.CONFIRM_DETAILS, eventDelegate) {

    override fun onEnter(
        current: ManualEntryData?,
        from: ManualEntryState?
    ) {
        super.onEnter(current, from)

        logger.i("ConfirmDetailsHandler.onEnter")

        // With null current data no model is sent, though super.onEnter has already run. A null or
        // blank expiry date shows as four bullets. The retry count is 3 when skipCvv reads true
        // and 4 otherwise.
        current?.let { data ->
            val confirmDetailsModel = ConfirmDetailsModel(
                amount = data.amount,
                maskedPan = data.encryptedData?.maskedPan ?: "",
                cvvAsterisksCount = data.cvvAsteriskCount,
                maskedExpiryDate = data.encryptedData?.expiryDate?.takeIf { it.isNotBlank() } ?: "••••",
                zipCode = data.zipCode,
                transactionType = data.transactionType,
                numberOfPossiblePinRetries = if (data.skipCvv.asBoolean) 3 else 4
            )

            val updateUiEvent = ManualEntryEvent(
                data = confirmDetailsModel
            )
            eventDelegate.onHandlePaymentCollectionEvent(updateUiEvent)
        }
    }

    companion object
}
