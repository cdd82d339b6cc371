package com.stripe.paymentcollection

import com.stripe.paymentcollection.PaymentCollectionState.CANCEL
import com.stripe.paymentcollection.PaymentCollectionState.COLLECTION_COMPLETE
import com.stripe.paymentcollection.PaymentCollectionState.ONLINE_AUTHORIZATION
import com.stripe.paymentcollection.PaymentCollectionState.ONLINE_CONFIRMATION
import com.stripe.paymentcollection.log.PaymentCollectionLogger
import com.stripe.paymentcollection.surchargeconsent.SurchargeConsentState

/**
 * Hands the card's authorisation data on for the online authorisation, then waits for the answer:
 * a decline completes the collection; a charge result, or a surcharge or currency choice the answer
 * asks for, moves on to ONLINE_CONFIRMATION.
 */
internal class OnlineAuthorizationHandler(
    timer: PaymentCollectionStateTimer,
    logger: PaymentCollectionLogger,
) : PaymentCollectionStateHandler(ONLINE_AUTHORIZATION, timer, logger) {
    override fun onEnter(current: PaymentCollectionData?, from: PaymentCollectionState?) {
        super.onEnter(current, from)

        current?.let {
            yieldEvent(createPresentProcessingEvent(it))
            it.onlineAuthorizationData?.let { authorizationData ->
                yieldEvent(RequestOnlineAuthorisationEvent(authorizationData))
            }
        }
    }

    override fun onPaymentCollectionDataUpdate(data: PaymentCollectionData, old: PaymentCollectionData?) {
        super.onPaymentCollectionDataUpdate(data, old)

        when {
            data.isCancelled -> transitionTo(CANCEL, "Payment is cancelled.")
            data.isDeclined -> transitionTo(COLLECTION_COMPLETE, "Authorisation declined.")
            data.chargeAttempt != null ||
                data.surchargeConfirmData?.surchargeConsentState == SurchargeConsentState.ConsentPending ||
                data.dynamicCurrencyConversionSelectionStatus == DynamicCurrencyConversionSelectionStatus.Requested ->
                transitionTo(ONLINE_CONFIRMATION, "Received authorisation response.")
        }
    }
}
