package com.stripe.hardware.tipping

import com.stripe.currency.Amount

/**
 * @param amount
 * [Amount] before applying the tip amount selected from tip menu.
 * @param eligibleAmount
 * Amount eligible for a tip.
 * @param enableCustomerCancellation
 * Whether or not customer cancellation is enabled
 */
public class TippingSelectionModel(
    public val amount: Amount,
    public val eligibleAmount: Amount,
    public val enableCustomerCancellation: Boolean
) {
    /**
     * Value equality over all three fields, so models with equal amounts but different
     * cancellation settings differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TippingSelectionModel) return false

        if (amount != other.amount) return false
        if (eligibleAmount != other.eligibleAmount) return false
        if (enableCustomerCancellation != other.enableCustomerCancellation) return false

        return true
    }

    /**
     * Combines the same fields as equals, in the same order, with multiplier 31, so equal models
     * always hash equally.
     */
    override fun hashCode(): Int {
        var result = amount.hashCode()
        result = 31 * result + eligibleAmount.hashCode()
        result = 31 * result + enableCustomerCancellation.hashCode()
        return result
    }

    override fun toString(): String = buildString {
        append("TippingSelectionModel(")
        append("amount=$amount")
        append(", ")
        append("eligibleAmount=$eligibleAmount")
        append(", ")
        append("enableCustomerCancellation=$enableCustomerCancellation")
        append(')')
    }
}
