/*
 * Drives the NFC UID collection state by reacting to each detection result carried in the
 * collection data. On entry with data, it starts card detection and shows the collection prompt.
 * Intermediate results are only logged. A detected card, a timeout or an unsupported card records
 * a completed attempt, stops detection with that result and moves to FINISHED. Leaving the state
 * sends a stop event with no result.
 */
package com.stripe.paymentcollection

import com.stripe.hardware.nfc.NfcDetectCardData
import com.stripe.paymentcollection.log.PaymentCollectionLogger
import com.stripe.transaction.ChargeAttempt
import com.stripe.transaction.PaymentMethodCollectionType

class NfcCollectionHandler(
    timer: PaymentCollectionStateTimer,
    private val logger: PaymentCollectionLogger
) : PaymentCollectionStateHandler(PaymentCollectionState.NFC_UID_COLLECTION, timer, logger) {

    override fun onEnter(
        current: PaymentCollectionData?,
        from: PaymentCollectionState?
    ) {
        super.onEnter(current, from)

        // With null data nothing is started, so no detection or prompt events are sent on entry.
        if (current != null) {
            yieldEvent(StartNfcDetectionEvent)
            // The prompt's cancel option follows the enableCustomerCancellation flag of the
            // entering data.
            yieldEvent(PresentNfcCollectionEvent(current.enableCustomerCancellation))

            // Handle the data already present on entry
            onPaymentCollectionDataUpdate(current, current)
        }
    }

    override fun onExit(to: PaymentCollectionState) {
        super.onExit(to)

        // Always stop detection on exit
        yieldEvent(StopNfcDetectionEvent(null))
    }

    override fun onPaymentCollectionDataUpdate(
        data: PaymentCollectionData,
        old: PaymentCollectionData?
    ) {
        super.onPaymentCollectionDataUpdate(data, old)

        val nfcDetectCardData = data.nfcDetectCardData
        // Updates without detection data get only the base handling above.
        if (nfcDetectCardData != null) {
            when (nfcDetectCardData.result) {
                // Detection keeps running for these results, so later updates can still arrive in
                // this state.
                NfcDetectCardData.Result.WAITING_FOR_CARD,
                NfcDetectCardData.Result.CARD_REMOVED,
                NfcDetectCardData.Result.WAITING_CARD_REMOVAL,
                NfcDetectCardData.Result.MULTIPLE_CARD_DETECTED -> {
                    logger.d("Not stopping nfc detection since this is an intermediate result: ${nfcDetectCardData.result}")
                }
                NfcDetectCardData.Result.CARD_DETECTED -> {
                    logger.d("Stopping nfc detection since this is a terminal result: ${nfcDetectCardData.result}")
                    // Records a successful collected attempt on a copy of the data before the stop
                    // event and the move to FINISHED.
                    updateDataWithoutCallback(data.copy(completedAttempt = ChargeAttempt.CompletedAttempt.SuccessfulCollectedData))
                    // This stop event carries the terminal detection data, unlike the stop sent on
                    // exit, which carries null.
                    yieldEvent(StopNfcDetectionEvent(nfcDetectCardData))
                    transitionTo(
                        PaymentCollectionState.FINISHED,
                        reason = "Detected a NFC UID card successfully"
                    )
                }
                // A timeout and an unsupported card both end collection as invalid NFC UID data,
                // with no retry.
                NfcDetectCardData.Result.TIMEOUT,
                NfcDetectCardData.Result.CARD_NOT_SUPPORTED -> {
                    logger.d("Stopping nfc detection since this is a terminal result: ${nfcDetectCardData.result}")
                    updateDataWithoutCallback(data.copy(completedAttempt = ChargeAttempt.CompletedAttempt.InvalidCollectedData(PaymentMethodCollectionType.Passthrough.PassthroughType.NFC_UID)))
                    yieldEvent(StopNfcDetectionEvent(nfcDetectCardData))
                    transitionTo(
                        PaymentCollectionState.FINISHED,
                        reason = "Unsuccessful in detecting an NFC UID with result: ${nfcDetectCardData.result}"
                    )
                }
            }
        }
    }
}
