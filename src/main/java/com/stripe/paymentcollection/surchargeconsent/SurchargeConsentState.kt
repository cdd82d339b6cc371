package com.stripe.paymentcollection.surchargeconsent

/**
 * Where the surcharge consent of a payment collection stands.
 */
sealed class SurchargeConsentState {
    data object ConsentNotRequested : SurchargeConsentState()
    data object ConsentPending : SurchargeConsentState()
    data class Completed(val result: SurchargeConsentResult) : SurchargeConsentState()
}
