package com.stripe.paymentcollection

import com.stripe.hardware.paymentcollection.PaymentConfirmationModel
import com.stripe.hardware.paymentcollection.PinEntryStatus
import com.stripe.paymentcollection.log.PaymentCollectionLogger

class PaymentConfirmationHandler(
  timer: PaymentCollectionStateTimer,
  private val logger: PaymentCollectionLogger,
) : PaymentCollectionStateHandler(PaymentCollectionState.PAYMENT_CONFIRMATION, timer, logger) {

  private fun generateApplicationSelectionEvent() {
    yieldEvent(RequestApplicationSelectionEvent)
  }

  private fun generateUserInteractionEvent(model: PaymentConfirmationModel) {
    yieldEvent(PresentPaymentConfirmationEvent(model))
  }

  private fun yieldFinalConfirmationEvent(confirmed: Boolean) {
    // Mark the user payment confirmation status as completed before sending the event.
    data?.copy(userPaymentConfirmationStatus = UserPaymentConfirmationStatus.Completed(confirmed))?.let {
      updateDataWithoutCallback(it)
    }
    yieldEvent(SendFinalConfirmEvent(confirmed))
  }

  override fun onEnter(
    current: PaymentCollectionData?,
    from: PaymentCollectionState?,
  ) {
    super.onEnter(current, from)
    current?.let {
      cardChoiceSelectionLogger.openPaymentConfirmationLog(it)
      // Old and new data are the same object, so the branch logic in onPaymentCollectionDataUpdate
      // runs once on entry, without waiting for a change.
      onPaymentCollectionDataUpdate(it, it)
    }
  }

  override fun onExit(to: PaymentCollectionState) {
    super.onExit(to)
    data?.let {
      // This closes the log opened on entry, but only if data is still present.
      cardChoiceSelectionLogger.closePaymentConfirmationLog(it)
    }
  }

  override fun onPaymentCollectionDataUpdate(
    data: PaymentCollectionData,
    old: PaymentCollectionData?,
  ) {
    super.onPaymentCollectionDataUpdate(data, old)

    val doesNotNeedConfirmation = data.userPaymentConfirmationStatus is UserPaymentConfirmationStatus.NotRequested
    // Requested is answered automatically when PIN entry was not NotRequested or the application
    // label is null or empty.
    val doesNotNeedExplicitUserConfirmation =
      (data.userPaymentConfirmationStatus is UserPaymentConfirmationStatus.Requested &&
         (data.pinEntryStatus != PinEntryStatus.NotRequested || data.applicationLabel.isNullOrEmpty()))
    val userRequestedToChangeApplication =
      data.userPaymentConfirmationStatus is UserPaymentConfirmationStatus.ChangeApplication
    val userPaymentConfirmationCompleted =
      data.userPaymentConfirmationStatus is UserPaymentConfirmationStatus.Completed

    // Cancellation is checked before every status, so a cancelled payment always sends a final
    // confirmation of false, even if the user already confirmed.
    if (data.isCancelled) {
      yieldFinalConfirmationEvent(false)
      transitionTo(PaymentCollectionState.PROCESSING, "Payment is cancelled.")
    } else if (doesNotNeedConfirmation) {
      // No user payment confirmation requested, proceed to PROCESSING.
      transitionTo(PaymentCollectionState.PROCESSING, "Does not need confirmation.")
    } else if (doesNotNeedExplicitUserConfirmation) {
      // PIN was entered or there is no application label to show, send user confirmation to reader directly.
      yieldFinalConfirmationEvent(true)
      transitionTo(PaymentCollectionState.PROCESSING, "Explicit confirmation after pin not needed.")
    } else if (userPaymentConfirmationCompleted) {
      // Send confirmation to reader with user's selection and proceed.
      yieldFinalConfirmationEvent((data.userPaymentConfirmationStatus as UserPaymentConfirmationStatus.Completed).confirmed)
      transitionTo(PaymentCollectionState.PROCESSING, "Payment confirmation completed.")
    } else if (userRequestedToChangeApplication) {
      // The status is replaced with ApplicationSelectionRequested so that a later update does not
      // act on ChangeApplication a second time.
      cardChoiceSelectionLogger.openApplicationSelectionLog(data)
      // Update user payment confirmation status to application selection requested.
      updateDataWithoutCallback(
        data.copy(
          userPaymentConfirmationStatus = UserPaymentConfirmationStatus.ApplicationSelectionRequested
        )
      )
      // Request application selection to reader and proceed
      generateApplicationSelectionEvent()
      transitionTo(PaymentCollectionState.PROCESSING)
    } else if (checkForPrematureTransactionCompletionAndTransitionIfNeeded(data)) {
      // No confirmation prompt is shown once the payment has already moved on.
      return
    } else {
      // This branch is reached, for example, when confirmation is Requested, PIN entry is
      // NotRequested and the label is not empty.
      generateUserInteractionEvent(
        PaymentConfirmationModel(
          amount = data.amount,
          selectedApplication = data.applicationLabel.orEmpty(),
          enableCustomerCancellation = data.enableCustomerCancellation,
          baseAmount = data.baseAmount,
          tipAmount = data.tipAmount,
          shouldShowSubtotalTipText = data.isGirocardTransaction,
        )
      )
    }
  }
}
