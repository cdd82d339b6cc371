/*
 * Tells the donation handler whether a charge attempt succeeded for the given payment intent, and
 * logs the outcome. Any throwable from logging or broadcasting is logged and swallowed, so the
 * caller carries on.
 */
package com.stripe.paymentcollection

import com.stripe.paymentcollection.donation.DonationCollectionCommunicationHandler
import com.stripe.transaction.ChargeAttempt

internal suspend fun PaymentCollectionCoordinator.broadcastDonationConfirmationIfNeeded(
    chargeAttempt: ChargeAttempt,
    paymentIntentId: String,
    donationCollectionCommunicationHandler: DonationCollectionCommunicationHandler
) {
    try {
        // Only the three successful completed-attempt kinds count as success; every other attempt,
        // and every other completed kind, broadcasts false.
        val success = (
            chargeAttempt is ChargeAttempt.CompletedAttempt.SuccessfulCharge
                || chargeAttempt is ChargeAttempt.CompletedAttempt.SuccessfulInstallmentCharge
                || chargeAttempt is ChargeAttempt.CompletedAttempt.SuccessfulNonCardCharge
            )
        logger.i("Broadcasting donation confirmation", "success" to success, "paymentIntentId" to paymentIntentId)
        donationCollectionCommunicationHandler.broadcastDonationConfirmation(success, paymentIntentId)
    } catch (ex: Throwable) {
        logger.e("Failed to broadcast donation confirmation", "exception" to ex)
    }
}
