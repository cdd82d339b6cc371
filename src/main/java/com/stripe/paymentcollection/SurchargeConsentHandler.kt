/*
 * Drives the SURCHARGE_CONSENT state: on entry it asks for cardholder surcharge consent, and on
 * each data update it moves on once a consent result is known. Entry chooses a user interaction
 * event when the device directly controls screen input, and a hardware consent event otherwise. A
 * strong customer authentication transaction skips the prompt entirely. Results arrive only
 * through onPaymentCollectionDataUpdate, which maps Accepted to ONLINE_AUTHORIZATION, Timeout to
 * TIMEOUT and every other result to CANCEL. On exit, a hardware prompt that may still be open is
 * closed with a separate cancel event.
 */
package com.stripe.paymentcollection

import com.stripe.hardware.paymentcollection.TransactionType
import com.stripe.paymentcollection.log.PaymentCollectionLogger
import com.stripe.paymentcollection.surchargeconsent.SurchargeConfirmData
import com.stripe.paymentcollection.surchargeconsent.SurchargeConsentResult
import com.stripe.paymentcollection.surchargeconsent.SurchargeConsentState

internal class SurchargeConsentHandler(
    timer: PaymentCollectionStateTimer,
    private val logger: PaymentCollectionLogger
) : PaymentCollectionStateHandler(PaymentCollectionState.SURCHARGE_CONSENT, timer, logger) {
    override fun onEnter(paymentCollectionData: PaymentCollectionData?, fromState: PaymentCollectionState?) {
        super.onEnter(paymentCollectionData, fromState)
        // Null data yields no event, so the state only moves on through a later data update.
        if (paymentCollectionData == null) return

        // SCA transactions yield SkipSurchargeConsent without prompting, since the log treats
        // consent as already given before SCA.
        if (paymentCollectionData.transactionType == TransactionType.STRONG_CUSTOMER_AUTHENTICATION) {
            logger.d("cardholder previously approved surcharge before SCA, yielding SkipSurchargeConsent")
            yieldEvent(SkipSurchargeConsent)
            return
        }

        // Without surcharge data nothing is prompted, and the state waits for an update.
        val surchargeData = paymentCollectionData.surchargeConfirmData ?: return
        if (paymentCollectionData.deviceCapability.directlyControlsScreenInput) {
            generateUserInteractionEvent(paymentCollectionData, surchargeData)
        } else {
            generateHardwareSurchargeConsentEvent(surchargeData)
        }
    }

    override fun onExit(toState: PaymentCollectionState) {
        super.onExit(toState)
        data?.let {
            if (shouldCancelHardwareSurchargeConsentOnExit(it, toState)) {
                generateCancelHardwareSurchargeConsentEvent()
            }
        }
    }

    private fun generateCancelHardwareSurchargeConsentEvent() = yieldEvent(CancelHardwareSurchargeConsentEvent)

    private fun generateHardwareSurchargeConsentEvent(surchargeData: SurchargeConfirmData) {
        yieldEvent(HardwareSurchargeConsentEvent(surchargeData.amountSurcharge))
    }

    private fun generateUserInteractionEvent(paymentCollectionData: PaymentCollectionData, surchargeData: SurchargeConfirmData) {
        yieldEvent(
            SurchargeConsentEvent(
                amount = paymentCollectionData.amount,
                amountSurcharge = surchargeData.amountSurcharge,
                consentNotice = surchargeData.surchargeConsentNotice
            )
        )
    }

    /**
     * Hardware prompts are cancelled on exit when consent is still pending, when it completed as
     * Canceled, or when there is no consent state and the flow is leaving for CANCEL or TIMEOUT.
     * Screen-controlling devices never get a cancel here because they were shown a user
     * interaction event instead.
     */
    private fun shouldCancelHardwareSurchargeConsentOnExit(data: PaymentCollectionData, nextState: PaymentCollectionState): Boolean {
        if (data.deviceCapability.directlyControlsScreenInput) return false
        return when (val state = data.surchargeConfirmData?.surchargeConsentState) {
            null -> nextState == PaymentCollectionState.CANCEL || nextState == PaymentCollectionState.TIMEOUT
            SurchargeConsentState.ConsentNotRequested -> false
            SurchargeConsentState.ConsentPending -> true
            is SurchargeConsentState.Completed -> {
                val result = state.result
                result == SurchargeConsentResult.Canceled
            }
        }
    }

    override fun onPaymentCollectionDataUpdate(new: PaymentCollectionData, old: PaymentCollectionData?) {
        super.onPaymentCollectionDataUpdate(new, old)

        when(val state = new.surchargeConfirmData?.surchargeConsentState) {
            is SurchargeConsentState.Completed -> {
                when(state.result) {
                    SurchargeConsentResult.Accepted -> transitionTo(PaymentCollectionState.ONLINE_AUTHORIZATION, "cardholder accepted surcharge")
                    SurchargeConsentResult.Declined -> transitionTo(PaymentCollectionState.CANCEL, "cardholder declined surcharge")
                    SurchargeConsentResult.Timeout -> transitionTo(PaymentCollectionState.TIMEOUT, "surcharge consent timed out")

                    // All failure results, card removal included, go to CANCEL, with the result
                    // named in the reason.
                    SurchargeConsentResult.CardRemoved,
                    SurchargeConsentResult.Canceled,
                    SurchargeConsentResult.Unknown,
                    SurchargeConsentResult.InvalidState,
                    SurchargeConsentResult.RestartNotAllowed,
                    SurchargeConsentResult.Error -> transitionTo(PaymentCollectionState.CANCEL, "surcharge consent failed: ${state.result}")
                }
            }
            SurchargeConsentState.ConsentPending -> logger.i("awaiting cardholder surcharge consent")
            // An update with no consent request or no state at all counts as an error and cancels
            // the flow.
            SurchargeConsentState.ConsentNotRequested, null -> transitionTo(PaymentCollectionState.CANCEL, "in SURCHARGE_CONSENT but surcharge consent state is $state, shouldn't happen")
        }
    }
}
