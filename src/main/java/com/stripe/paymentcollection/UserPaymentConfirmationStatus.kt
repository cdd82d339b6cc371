/*
 * Closed set of states for a user payment confirmation: four stateless objects, plus Completed,
 * which records whether the user confirmed.
 */
package com.stripe.paymentcollection

sealed class UserPaymentConfirmationStatus {
    data object NotRequested : UserPaymentConfirmationStatus()
    data object Requested : UserPaymentConfirmationStatus()
    data object ChangeApplication : UserPaymentConfirmationStatus()
    data object ApplicationSelectionRequested : UserPaymentConfirmationStatus()
    data class Completed(val confirmed: Boolean) : UserPaymentConfirmationStatus()
}
