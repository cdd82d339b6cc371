/*
 * Waits while the reader resets its card interfaces. On entry it acknowledges the reset request,
 * then checks the current data the same way every later update is checked. While
 * interfaceResetRequired stays true and nothing is cancelled, it stays in this state.
 */
package com.stripe.paymentcollection

import com.stripe.paymentcollection.PaymentCollectionState.CANCEL
import com.stripe.paymentcollection.PaymentCollectionState.COLLECTION
import com.stripe.paymentcollection.PaymentCollectionState.RESET_INTERFACES
import com.stripe.paymentcollection.log.PaymentCollectionLogger

/**
 * Acknowledges the reader's request to reset its card interfaces, then, once the reader has reset
 * them, collects again on freshly set-up interfaces.
 */
internal class ResetInterfacesHandler(
    timer: PaymentCollectionStateTimer,
    logger: PaymentCollectionLogger,
) : PaymentCollectionStateHandler(RESET_INTERFACES, timer, logger) {
    override fun onEnter(current: PaymentCollectionData?, from: PaymentCollectionState?) {
        super.onEnter(current, from)

        // With null data, the acknowledgement is not sent.
        current?.let {
            yieldEvent(AcknowledgeRequestResetReadCardInterfaceEvent)
            onPaymentCollectionDataUpdate(it, it)
        }
    }

    override fun onPaymentCollectionDataUpdate(data: PaymentCollectionData, old: PaymentCollectionData?) {
        super.onPaymentCollectionDataUpdate(data, old)

        // A cancel wins even if the reset has already finished.
        when {
            data.isCancelled -> transitionTo(CANCEL, "Payment is cancelled.")
            // The data is checked at entry, so if the reset is already done, the move to
            // COLLECTION happens at once.
            !data.interfaceResetRequired -> transitionTo(COLLECTION, "Reader interfaces reset.")
        }
    }
}
