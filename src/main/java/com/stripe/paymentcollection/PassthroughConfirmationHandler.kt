/*
 * On entry, sends a successful magstripe read on for confirmation. After that it completes when a
 * charge attempt appears in the data, or cancels when the collection is cancelled.
 */
package com.stripe.paymentcollection

import com.stripe.hardware.magstripe.MagStripeReadSuccess
import com.stripe.paymentcollection.PaymentCollectionState.CANCEL
import com.stripe.paymentcollection.PaymentCollectionState.COLLECTION_COMPLETE
import com.stripe.paymentcollection.PaymentCollectionState.PASSTHROUGH_CONFIRMATION
import com.stripe.paymentcollection.log.PaymentCollectionLogger

/**
 * Hands a magstripe read collected for passthrough on to be confirmed, and completes the collection
 * once the collected data is accepted or refused.
 */
internal class PassthroughConfirmationHandler(
    timer: PaymentCollectionStateTimer,
    logger: PaymentCollectionLogger,
) : PaymentCollectionStateHandler(PASSTHROUGH_CONFIRMATION, timer, logger) {
    override fun onEnter(current: PaymentCollectionData?, from: PaymentCollectionState?) {
        super.onEnter(current, from)

        // Only a MagStripeReadSuccess is sent. Any other read result sends no request, yet the
        // update check below still runs.
        current?.let {
            (it.magStripeReadResult as? MagStripeReadSuccess)?.let { read ->
                yieldEvent(PassthroughConfirmationRequestEvent(read))
            }
            onPaymentCollectionDataUpdate(it, it)
        }
    }

    override fun onPaymentCollectionDataUpdate(data: PaymentCollectionData, old: PaymentCollectionData?) {
        super.onPaymentCollectionDataUpdate(data, old)

        when {
            // Cancellation wins over a charge attempt. Any non-null charge attempt, whatever its
            // outcome, completes the collection; with neither, the state keeps waiting.
            data.isCancelled -> transitionTo(CANCEL, "Passthrough cancelled.")
            data.chargeAttempt != null -> transitionTo(COLLECTION_COMPLETE, "Collected data confirmed: ${data.chargeAttempt}.")
        }
    }
}
