/*
 * Handles the ONLINE_CONFIRMATION state. On entry it yields a processing event and checks the
 * current data at once. On each later update it moves to surcharge consent, currency selection or
 * completion. The order of the checks sets precedence: pending surcharge consent beats requested
 * currency selection, which beats a present charge attempt.
 */
package com.stripe.paymentcollection

import com.stripe.paymentcollection.PaymentCollectionState.COLLECTION_COMPLETE
import com.stripe.paymentcollection.PaymentCollectionState.DCC_SELECTION
import com.stripe.paymentcollection.PaymentCollectionState.ONLINE_CONFIRMATION
import com.stripe.paymentcollection.PaymentCollectionState.SURCHARGE_CONSENT
import com.stripe.paymentcollection.log.PaymentCollectionLogger
import com.stripe.paymentcollection.surchargeconsent.SurchargeConsentState

internal class OnlineConfirmationHandler(
    timer: PaymentCollectionStateTimer,
    logger: PaymentCollectionLogger
) : PaymentCollectionStateHandler(ONLINE_CONFIRMATION, timer, logger) {
    override fun onEnter(current: PaymentCollectionData?, from: PaymentCollectionState?) {
        super.onEnter(current, from)

        current?.let {
            yieldEvent(createPresentProcessingEvent(it))
            // Passing current as both new and old runs the transition rules immediately. Data that
            // already holds a pending consent or a charge attempt moves on without waiting for
            // another update.
            onPaymentCollectionDataUpdate(current, current)
        }
    }
    override fun onExit(to: PaymentCollectionState) {
        super.onExit(to)

        val currentData = data

        // Logs the online confirm result only when the state is left before any charge attempt
        // arrived. Exits to completion skip this log.
        if (currentData != null && currentData.chargeAttempt == null) {
            discreteEventLogger.logOnlineConfirmResult(
                paymentCollectionData = currentData
            )
        }
    }

    override fun onPaymentCollectionDataUpdate(data: PaymentCollectionData, old: PaymentCollectionData?) {
        super.onPaymentCollectionDataUpdate(data, old)

        // Data matching none of these branches keeps the handler in this state until a later
        // update.
        when {
            data.surchargeConfirmData?.surchargeConsentState == SurchargeConsentState.ConsentPending -> {
                transitionTo(SURCHARGE_CONSENT)
            }
            data.dynamicCurrencyConversionSelectionStatus == DynamicCurrencyConversionSelectionStatus.Requested -> {
                transitionTo(DCC_SELECTION)
            }
            data.chargeAttempt != null -> {
                transitionTo(COLLECTION_COMPLETE, "Received payment confirmation.")
            }
        }
    }
}
