package com.stripe.paymentcollection.donation

/**
 * Tells the donation side whether the payment that carried a donation went through.
 */
interface DonationCollectionCommunicationHandler {
    suspend fun broadcastDonationConfirmation(success: Boolean, paymentIntentId: String)
}
