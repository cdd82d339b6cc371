/*
 * Holds the base amount, the surcharge amount and an optional consent notice, with equality and
 * hashing over all three fields and a toString that never prints the notice.
 */
package com.stripe.hardware.surchargeconsent

import com.stripe.currency.Amount

public class SurchargeConsentModel(
    public val amount: Amount,
    public val amountSurcharge: Amount,
    public val consentNotice: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SurchargeConsentModel) return false

        if (amount != other.amount) return false
        if (amountSurcharge != other.amountSurcharge) return false
        if (consentNotice != other.consentNotice) return false

        return true
    }

    override fun hashCode(): Int {
        var result = amount.hashCode()
        result = 31 * result + amountSurcharge.hashCode()
        // A null notice adds 0, which stays consistent with equals treating two null notices as
        // equal.
        result = 31 * result + (consentNotice?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = buildString {
        append("SurchargeConsentModel(")
        append("amount=$amount")
        append(", ")
        append("amountSurcharge=$amountSurcharge")
        append(", ")
        // The notice is masked with a fixed placeholder, so logs show the amounts but not the
        // notice text.
        append("consentNotice=\u2588\u2588")
        append(')')
    }
}
