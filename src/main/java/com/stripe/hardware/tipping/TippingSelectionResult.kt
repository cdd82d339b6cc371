/*
 * Carries the outcome of tip selection: an amount, the selection type and an optional failure
 * reason that defaults to null. Equality, hashing and toString each cover the same three fields.
 */
package com.stripe.hardware.tipping

import com.stripe.currency.Amount

public class TippingSelectionResult(
    public val amount: Amount,
    public val tippingType: TippingSelectionType,
    public val tipSelectionFailure: TippingSelectionFailureReason? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TippingSelectionResult) return false

        if (amount != other.amount) return false
        if (tippingType != other.tippingType) return false
        if (tipSelectionFailure != other.tipSelectionFailure) return false

        return true
    }

    override fun hashCode(): Int {
        var result = amount.hashCode()
        result = 31 * result + tippingType.hashCode()
        // No failure reason adds 0, so two results with equal amount and type and no failure are
        // equal and hash alike.
        result = 31 * result + (tipSelectionFailure?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = buildString {
        append("TippingSelectionResult(")
        append("amount=$amount")
        append(", ")
        append("tippingType=$tippingType")
        append(", ")
        append("tipSelectionFailure=$tipSelectionFailure")
        append(')')
    }
}
