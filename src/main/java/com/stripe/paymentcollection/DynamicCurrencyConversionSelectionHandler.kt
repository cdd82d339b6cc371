/*
 * Shows the currency-choice screen on entry, then waits on the data. A cancellation goes to
 * CANCEL, and a recorded choice goes back to ONLINE_AUTHORIZATION so the payment is authorised
 * again.
 */
package com.stripe.paymentcollection

import com.stripe.hardware.dcc.DynamicCurrencyConversionSelectionModel
import com.stripe.paymentcollection.PaymentCollectionState.CANCEL
import com.stripe.paymentcollection.PaymentCollectionState.DCC_SELECTION
import com.stripe.paymentcollection.PaymentCollectionState.ONLINE_AUTHORIZATION
import com.stripe.paymentcollection.log.PaymentCollectionLogger

/**
 * Offers the cardholder to pay in their own currency when the authorisation answer asks for it;
 * once they have chosen, the payment is authorised again with the choice.
 */
internal class DynamicCurrencyConversionSelectionHandler(
    timer: PaymentCollectionStateTimer,
    logger: PaymentCollectionLogger,
) : PaymentCollectionStateHandler(DCC_SELECTION, timer, logger) {
    override fun onEnter(current: PaymentCollectionData?, from: PaymentCollectionState?) {
        super.onEnter(current, from)

        // Runs the update check once on entry, with the same data as new and old, so a choice or
        // cancellation already recorded moves on at once.
        current?.let {
            yieldEvent(PresentDynamicCurrencyConversionSelectionEvent(DynamicCurrencyConversionSelectionModel()))
            onPaymentCollectionDataUpdate(it, it)
        }
    }

    override fun onPaymentCollectionDataUpdate(data: PaymentCollectionData, old: PaymentCollectionData?) {
        super.onPaymentCollectionDataUpdate(data, old)

        val status = data.dynamicCurrencyConversionSelectionStatus
        // Cancellation is checked first. Any status other than DynamicCurrencyConversionSelected
        // keeps the state waiting until a later update or its timer ends it.
        when {
            data.isCancelled -> transitionTo(CANCEL, "Currency choice cancelled.")
            status is DynamicCurrencyConversionSelectionStatus.DynamicCurrencyConversionSelected ->
                transitionTo(ONLINE_AUTHORIZATION, "Cardholder chose DCC: ${status.selected}.")
        }
    }
}
