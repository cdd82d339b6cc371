/*
 * Models a donation step's outcome as a selected amount, a failure holding its exception, or a
 * skip.
 */
package com.stripe.paymentcollection.donation

internal sealed class DonationResult {
    class Selected(val amountLong: Long) : DonationResult() {
        /**
         * Equality rests on the amount alone; for a non-Selected argument the right side is null,
         * so the comparison is false.
         */
        override fun equals(other: Any?): Boolean = amountLong == (other as? Selected)?.amountLong

        override fun hashCode(): Int = amountLong.hashCode()

        override fun toString(): String = "Selected(amountLong=$amountLong)"
    }

    class Error(val exception: Exception) : DonationResult() {
        override fun equals(other: Any?): Boolean = exception == (other as? Error)?.exception

        override fun hashCode(): Int = exception.hashCode()

        override fun toString(): String = "Error(exception=$exception)"
    }

    data object Skipped : DonationResult()
}
