package com.stripe.paymentcollection.surchargeconsent

import com.stripe.currency.Amount

/**
 * The surcharge the cardholder is asked to accept, the notice shown with it and the answer so far.
 */
data class SurchargeConfirmData(
    val amountSurcharge: Amount,
    val surchargeConsentNotice: String?,
    val surchargeConsentState: SurchargeConsentState,
)
