package com.stripe.paymentcollection

import com.stripe.paymentcollection.donation.DonationResult
import com.stripe.paymentcollection.donation.DonationState
import com.stripe.paymentcollection.log.PaymentCollectionLogger

internal class DonationCollectionHandler(
    timer: PaymentCollectionStateTimer,
    private val logger: PaymentCollectionLogger
) : PaymentCollectionStateHandler(PaymentCollectionState.DONATION_COLLECTION, timer, logger) {
    override fun onEnter(current: PaymentCollectionData?, from: PaymentCollectionState?) {
        super.onEnter(current, from)

        // With no data or no amount, no donation prompt is yielded and the handler waits for a
        // data update.
        val amount = current?.amount ?: return
        yieldEvent(DonationCollectionEvent(amount = amount))
    }

    /**
     * Only a change in donationState is acted on, so repeated updates with the same state never
     * trigger a second transition. Every outcome except Pending returns to COLLECTION, so the
     * payment continues whether the donation was skipped, selected, failed or ineligible.
     */
    override fun onPaymentCollectionDataUpdate(data: PaymentCollectionData, old: PaymentCollectionData?) {
        super.onPaymentCollectionDataUpdate(data, old)

        // If we have an update to donation state
        if (data.donationState != old?.donationState) {
            // Branch on this update
            when (val state = data.donationState) {
                is DonationState.Completed -> {
                    // Branch on donation result
                    when (val result = state.result) {
                        // If the user opted not to donate, return to collection so the payment can continue.
                        is DonationResult.Skipped -> {
                            transitionTo(
                                PaymentCollectionState.COLLECTION,
                                "Donation skipped, returning to collection"
                            )
                        }

                        // If a donation was made, return to collection so the payment can continue.
                        is DonationResult.Selected -> {
                            // The selected amount is logged as its long value.
                            logger.i("Selected donation amount", "donation_amount" to result.amountLong)
                            transitionTo(
                                PaymentCollectionState.COLLECTION,
                                "Finished donation, returning to collection"
                            )
                        }

                        // If there was an error, still return to collection to proceed with the payment.
                        is DonationResult.Error -> {
                            // A donation error does not fail the payment. It is logged and
                            // collection proceeds.
                            logger.e("Error during donation collection", "error" to result.exception)
                            transitionTo(
                                PaymentCollectionState.COLLECTION,
                                "Error during donation collection, proceeding to collection"
                            )
                        }
                    }
                }

                // Donation ineligible, return to collection so the payment can continue.
                DonationState.Ineligible -> {
                    // Ineligible is logged as an error because this state should only be entered
                    // for an eligible donation.
                    logger.e("Entered donation collection but donation is ineligible, shouldn't happen")
                    transitionTo(
                        PaymentCollectionState.COLLECTION,
                        "Donation ineligible, proceeding to collection"
                    )
                }

                // Do nothing
                DonationState.Pending -> { /* pending */ }
            }
        }
    }
}
