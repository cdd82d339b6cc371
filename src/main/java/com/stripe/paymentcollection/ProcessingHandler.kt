/*
 * Decides where a payment collection goes after the reader starts working on a card. On entry it
 * yields the processing event and then checks the data it already has. After that, each data
 * update runs the same check, and the first condition that matches picks the next state. Cancel
 * comes first, then the end results, then a failure that needs another attempt, and then the
 * prompts the reader asks for. Card data for authorisation comes last. If no condition matches,
 * the handler stays in PROCESSING until the next update.
 */
package com.stripe.paymentcollection

import com.stripe.hardware.emv.TlvMap
import com.stripe.hardware.paymentcollection.PinEntryStatus
import com.stripe.paymentcollection.PaymentCollectionState.APPLICATION_SELECTION
import com.stripe.paymentcollection.PaymentCollectionState.CANCEL
import com.stripe.paymentcollection.PaymentCollectionState.COLLECTION_COMPLETE
import com.stripe.paymentcollection.PaymentCollectionState.FLEET_PROMPTING
import com.stripe.paymentcollection.PaymentCollectionState.INSTALLMENT_SELECTION
import com.stripe.paymentcollection.PaymentCollectionState.ONLINE_AUTHORIZATION
import com.stripe.paymentcollection.PaymentCollectionState.PAYMENT_CONFIRMATION
import com.stripe.paymentcollection.PaymentCollectionState.PIN_ENTRY
import com.stripe.paymentcollection.PaymentCollectionState.PREPARE_TO_COLLECT_AGAIN
import com.stripe.paymentcollection.PaymentCollectionState.PROCESSING
import com.stripe.paymentcollection.fleet.FleetPromptingStatus
import com.stripe.paymentcollection.log.PaymentCollectionLogger

/**
 * Shows the processing screen while the reader works on the card, and moves on to what the reader
 * asks for next: PIN, confirmation, installment plan, fleet prompts, or the online authorisation
 * once it hands over the card data.
 */
internal class ProcessingHandler(
    timer: PaymentCollectionStateTimer,
    logger: PaymentCollectionLogger,
) : PaymentCollectionStateHandler(PROCESSING, timer, logger) {
    override fun onEnter(current: PaymentCollectionData?, from: PaymentCollectionState?) {
        super.onEnter(current, from)

        // With no data yet, nothing is yielded and no transition happens; the first update that
        // arrives does the check instead.
        current?.let {
            // The event is built from the data present at entry.
            yieldEvent(createPresentProcessingEvent(it))
            // What the reader already handed over is acted on at once.
            onPaymentCollectionDataUpdate(it, it)
        }
    }

    override fun onPaymentCollectionDataUpdate(data: PaymentCollectionData, old: PaymentCollectionData?) {
        super.onPaymentCollectionDataUpdate(data, old)

        // The order of these checks sets their priority. For example, data that has a
        // chargeAttempt and also isDeclined ends as "Transaction completed.", and a cancelled
        // payment goes to CANCEL whatever else is set.
        when {
            data.isCancelled -> transitionTo(CANCEL, "Payment is cancelled.")
            data.chargeAttempt != null -> transitionTo(COLLECTION_COMPLETE, "Transaction completed.")
            data.isDeclined -> transitionTo(COLLECTION_COMPLETE, "Card declined.")
            isTransactionErrorState(data) -> transitionTo(PREPARE_TO_COLLECT_AGAIN, "Card processing failed.")
            // Once an application has been selected, this check no longer matches, and the later
            // checks decide.
            data.applicationList.isNotEmpty() && !data.hasSelectedApplication() ->
                transitionTo(APPLICATION_SELECTION, "Card offers applications to choose from.")
            data.pinEntryStatus is PinEntryStatus.Requested -> transitionTo(PIN_ENTRY, "PIN requested.")
            data.userPaymentConfirmationStatus is UserPaymentConfirmationStatus.Requested ->
                transitionTo(PAYMENT_CONFIRMATION, "Payment confirmation requested.")
            data.installmentSelectionStatus is InstallmentSelectionStatus.Pending ->
                transitionTo(INSTALLMENT_SELECTION, "Installment plans offered.")
            data.onlineAuthorizationData != null -> {
                // The authorisation data is read as TLV and searched for the DF30 tag. If parsing
                // gives null, or the tag is absent, no fleet prompting is needed.
                val fleetRequirement = TlvMap.toTlvMap(data.onlineAuthorizationData)?.get("DF30")
                // Fleet prompting runs once: when the data comes back with the status Completed,
                // the same authorisation data leads to ONLINE_AUTHORIZATION.
                if (fleetRequirement != null && data.fleetPromptingStatus !is FleetPromptingStatus.Completed) {
                    transitionTo(FLEET_PROMPTING, "Card asks for fleet data.")
                } else {
                    transitionTo(ONLINE_AUTHORIZATION, "Card data ready for authorisation.")
                }
            }
        }
    }
}
