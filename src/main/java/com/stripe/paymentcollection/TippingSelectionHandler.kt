/*
 * Runs the tip step. On entry it yields a selection prompt only when a tip is needed, then checks
 * the current data the same way every later update is checked. A completed tip rewrites the
 * amounts and returns to COLLECTION. Ineligible returns with the amount unchanged. Any other
 * tipping state waits for the next update.
 */
package com.stripe.paymentcollection

import com.stripe.hardware.tipping.TippingSelectionModel
import com.stripe.paymentcollection.PaymentCollectionState.CANCEL
import com.stripe.paymentcollection.PaymentCollectionState.COLLECTION
import com.stripe.paymentcollection.PaymentCollectionState.TIPPING_SELECTION
import com.stripe.paymentcollection.log.PaymentCollectionLogger
import com.stripe.paymentcollection.tipping.TippingState

/**
 * Asks the customer for a tip on the amount before tip; the tip chosen is added to the amount to
 * collect, and the collection goes back to COLLECTION.
 */
internal class TippingSelectionHandler(
    timer: PaymentCollectionStateTimer,
    logger: PaymentCollectionLogger,
) : PaymentCollectionStateHandler(TIPPING_SELECTION, timer, logger) {
    override fun onEnter(current: PaymentCollectionData?, from: PaymentCollectionState?) {
        super.onEnter(current, from)

        current?.let {
            // For other states no prompt is sent; the check below still runs.
            if (it.tippingState == TippingState.SelectionNeeded) {
                // Prefers baseAmount so that the tip is figured on the amount before any earlier
                // tip.
                val baseAmount = it.baseAmount ?: it.amount
                yieldEvent(TippingSelectionEvent(TippingSelectionModel(baseAmount, baseAmount, it.enableCustomerCancellation)))
            }
            onPaymentCollectionDataUpdate(it, it)
        }
    }

    override fun onPaymentCollectionDataUpdate(data: PaymentCollectionData, old: PaymentCollectionData?) {
        super.onPaymentCollectionDataUpdate(data, old)

        val tippingState = data.tippingState
        when {
            data.isCancelled -> transitionTo(CANCEL, "Tip selection cancelled.")
            // For example, with a base of 1000 and a tip of 150, baseAmount stays 1000, tipAmount
            // becomes 150 and amount becomes 1150. Because baseAmount is kept, a later tip is
            // again added to 1000, not to 1150.
            tippingState is TippingState.Completed -> {
                val baseAmount = data.baseAmount ?: data.amount
                val tip = tippingState.result.amount
                // The new amounts are written before the transition is requested.
                updateDataWithoutCallback(
                    data.copy(
                        baseAmount = baseAmount,
                        tipAmount = tip,
                        amount = baseAmount.copy(value = baseAmount.value + tip.value),
                    ),
                )
                transitionTo(COLLECTION, "Tip selected: $tip.")
            }
            // Ineligible leaves the amounts as they are.
            tippingState == TippingState.Ineligible -> transitionTo(COLLECTION, "No tip to select.")
        }
    }
}
