package com.stripe.paymentcollection

import com.stripe.currency.Amount

/**
 * toString masks consentNotice when printed, but equals and hashCode still compare it.
 */
internal data class SurchargeConsentEvent(val amount: Amount, val amountSurcharge: Amount, val consentNotice: String?) : UserInteractionEvent() {
    // The consent notice is masked in the string form
    override fun toString(): String =
        "SurchargeConsentEvent(amount=$amount, amountSurcharge=$amountSurcharge, consentNotice=\u2588\u2588)"
}
