/*
 * Drives the installment selection step from the installmentSelectionStatus field of the
 * collection data. Entry and every data update run the same check: a premature transaction
 * completion is handled first, then Completed or NotEnabled moves to PROCESSING and Pending asks
 * the UI to present the available plans.
 */
package com.stripe.paymentcollection

import com.stripe.hardware.installments.InstallmentSelectionModel
import com.stripe.paymentcollection.log.PaymentCollectionLogger

/**
 * Handles the INSTALLMENT_SELECTION state of payment collection.
 *
 * Yields UI events to collect the installment plan selection from the customer and moves on
 * to PROCESSING once the selection is completed or installments are not enabled.
 */
internal class InstallmentSelectionHandler(
    timer: PaymentCollectionStateTimer,
    logger: PaymentCollectionLogger,
) : PaymentCollectionStateHandler(
    state = PaymentCollectionState.INSTALLMENT_SELECTION,
    timer = timer,
    logger = logger
) {
    override fun onEnter(current: PaymentCollectionData?, from: PaymentCollectionState?) {
        super.onEnter(current, from)
        // Entry replays the current data as an update, passing it as both new and old, so a status
        // already present on entry is acted on without waiting for a change; null data skips this.
        current?.let { onPaymentCollectionDataUpdate(current, it) }
    }

    override fun onPaymentCollectionDataUpdate(
        data: PaymentCollectionData,
        old: PaymentCollectionData?
    ) {
        super.onPaymentCollectionDataUpdate(data, old)
        // When this check returns true, the status below is not examined, so no second transition
        // or UI event follows.
        if (checkForPrematureTransactionCompletionAndTransitionIfNeeded(data)) return

        when (val status = data.installmentSelectionStatus) {
            is InstallmentSelectionStatus.Completed -> {
                transitionTo(PaymentCollectionState.PROCESSING, "Installment selection completed")
            }
            InstallmentSelectionStatus.NotEnabled -> {
                transitionTo(PaymentCollectionState.PROCESSING, "No installment plans available")
            }
            is InstallmentSelectionStatus.Pending -> {
                // Pending yields this event on every update that sees it, so repeated updates
                // while pending send it again with the current amount and cancellation flag.
                yieldEvent(
                    PresentInstallmentSelectionEvent(
                        InstallmentSelectionModel(
                            data.amount,
                            status.availablePlans,
                            data.enableCustomerCancellation
                        )
                    )
                )
            }
        }
    }
}
