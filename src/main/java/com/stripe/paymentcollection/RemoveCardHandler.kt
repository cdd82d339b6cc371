/*
 * Runs the REMOVE_CARD stage. Entering opens the stage log, requests card checks and evaluates the
 * current data at once. Each later data update either moves to COLLECTION_COMPLETE once the
 * contact slot reads EMPTY or re-emits the remove-card prompt. Leaving closes the log with the
 * held data.
 */
package com.stripe.paymentcollection

import com.stripe.hardware.paymentcollection.ContactCardSlotState
import com.stripe.hardware.paymentcollection.RecoverableError
import com.stripe.hardware.paymentcollection.RemoveCardModel
import com.stripe.paymentcollection.log.PaymentCollectionLogger

public class RemoveCardHandler(
  timer: PaymentCollectionStateTimer,
  logger: PaymentCollectionLogger,
) : PaymentCollectionStateHandler(PaymentCollectionState.REMOVE_CARD, timer, logger) {
  override fun onEnter(current: PaymentCollectionData?, from: PaymentCollectionState?) {
    super.onEnter(current, from)

    // With null data nothing is logged, checked or evaluated on entry.
    current?.also { cur ->
      stageEventLogger.openRemoveCardLog()
      sendEventToCheckCardUntilRemoved()
      // Passing cur as both new and old decides at once, so a slot already EMPTY on entry
      // completes without waiting for another update.
      onPaymentCollectionDataUpdate(cur, cur)
    }
  }

  override fun onExit(to: PaymentCollectionState) {
    super.onExit(to)

    data?.also { d ->
      stageEventLogger.closeRemoveCardLog(d)
    }
  }

  override fun onPaymentCollectionDataUpdate(
    data: PaymentCollectionData,
    old: PaymentCollectionData?,
  ) {
    super.onPaymentCollectionDataUpdate(data, old)

    // Check if card has been removed (cardSlotState)
    if (data.cardSlotState == ContactCardSlotState.EMPTY) {
      // Any slot state other than EMPTY falls to the else branch and keeps prompting.
      transitionTo(PaymentCollectionState.COLLECTION_COMPLETE, "Card removed.")
    } else {
      // Output recoverable error (PROCESSING_ERROR) if the payment was cancelled while
      // SPOS Girocard is enabled
      yieldEvent(
        PresentRemoveCardEvent(
          model = RemoveCardModel(
            amount = data.amount,
            selectedLanguage = data.selectedLanguage,
            recoverableError = if (data.sposGirocardEnabled && data.isCancelled) {
              // Both flags must be true; otherwise the prompt carries no error.
              RecoverableError.PROCESSING_ERROR
            } else {
              null
            },
          ),
        ),
      )
    }
  }
}
