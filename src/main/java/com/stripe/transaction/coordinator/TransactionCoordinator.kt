/*
 * Drives the payment-collection screens. The payment flow calls the PaymentCollectionListener
 * methods, and each one publishes a TransactionStateSummary through stateUpdater. When a screen
 * needs an answer, the method also stores the flow's onCompletion callback in a field. User input
 * arrives through onTransactionUserAction, which hands the stored callback for the matching screen
 * a Completed or Canceled Disposition. Every callback field starts as a no-op, so a cancel can go
 * to all of them whether or not their screen was ever requested. Final results come through
 * onCollectionComplete and onGiftCardOperationComplete, which call reset to clear the transaction
 * context and, unless told to skip, return the UI to Empty.
 */
package com.stripe.transaction.coordinator

import com.stripe.currency.Amount
import com.stripe.giftcards.GiftCardManualEntryModel
import com.stripe.giftcards.GiftCardNumberManualEntryResult
import com.stripe.giftcards.GiftCardOperationFailureReason
import com.stripe.giftcards.GiftCardOperationResult
import com.stripe.giftcards.GiftCardOperationType
import com.stripe.giftcards.GiftCardPinEntryResult
import com.stripe.giftcards.toGiftCardOperationFailureReason
import com.stripe.hardware.audio.EmvAudioToneEmitter
import com.stripe.hardware.audio.TransactionAudioCapabilities
import com.stripe.hardware.dcc.DynamicCurrencyConversionSelectionModel
import com.stripe.hardware.donations.DonationCollectionModel
import com.stripe.hardware.emv.AccountType
import com.stripe.hardware.emv.FleetPrompt
import com.stripe.hardware.emv.FleetPromptType
import com.stripe.hardware.installments.InstallmentSelectionModel
import com.stripe.hardware.manualentry.ConfirmDetailsModel
import com.stripe.hardware.manualentry.CvvModel
import com.stripe.hardware.manualentry.ExpiryDateModel
import com.stripe.hardware.manualentry.ManualEntryFailureModel
import com.stripe.hardware.manualentry.ManualEntryModel
import com.stripe.hardware.manualentry.ManualEntryResult
import com.stripe.hardware.manualentry.PanEntryModel
import com.stripe.hardware.manualentry.ZipCodeEntryModel
import com.stripe.hardware.paymentcollection.AccountTypeSelectionModel
import com.stripe.hardware.paymentcollection.ApplicationSelectionModel
import com.stripe.hardware.paymentcollection.ApplicationSelectionRequestedResult
import com.stripe.hardware.paymentcollection.CollectionCompletedModel
import com.stripe.hardware.paymentcollection.CollectionModel
import com.stripe.hardware.paymentcollection.ContactCardSlotState
import com.stripe.hardware.paymentcollection.DisplayNonCardPaymentMethodsResult
import com.stripe.hardware.paymentcollection.Disposition
import com.stripe.hardware.paymentcollection.EditTipResult
import com.stripe.hardware.paymentcollection.PaymentCollectionResultType
import com.stripe.hardware.paymentcollection.PaymentCollectionTimeoutResultDetails
import com.stripe.hardware.paymentcollection.PaymentConfirmationModel
import com.stripe.hardware.paymentcollection.PaymentConfirmationResult
import com.stripe.hardware.paymentcollection.PaymentMethodCollectionResult
import com.stripe.hardware.paymentcollection.PinEntryModel
import com.stripe.hardware.paymentcollection.RecoverableErrorModel
import com.stripe.hardware.paymentcollection.RemoveCardModel
import com.stripe.hardware.paymentcollection.TransactionType
import com.stripe.hardware.paymentcollection.UnrecoverableError
import com.stripe.hardware.paymentcollection.UnrecoverableErrorModel
import com.stripe.hardware.qr.NonCardPaymentMethodActionRequiredModel
import com.stripe.hardware.qr.NonCardPaymentMethodSelectionModel
import com.stripe.hardware.status.AudioAlertType
import com.stripe.hardware.status.ReaderDisplayMessage
import com.stripe.hardware.surchargeconsent.SurchargeConsentModel
import com.stripe.hardware.tipping.TippingSelectionModel
import com.stripe.hardware.tipping.TippingSelectionResult
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.paymentcollection.PaymentCollectionListener
import com.stripe.paymentcollection.donation.DonationResult
import com.stripe.paymentcollection.installments.InstallmentPlanSelectionResult
import com.stripe.paymentcollection.surchargeconsent.SurchargeConsentResult
import com.stripe.stripeterminal.external.models.PaymentMethodType
import com.stripe.transaction.ChargeAttempt
import com.stripe.transaction.TransactionRepository
import com.stripe.transaction.TransactionStateSummary

/*
 * Handles collecting payments.
 */
internal open class TransactionCoordinator(
    private val transactionRepository: TransactionRepository,
    private val emvAudioToneEmitter: EmvAudioToneEmitter,
    private val transactionAudioCapabilities: TransactionAudioCapabilities,
    private val chargeSummaryHandler: ChargeSummaryHandler,
    private val transactionCollectionCompletedCallback: TransactionCollectionCompletedCallback,
    private val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
    private val readerTransactionRepository: ReaderTransactionRepository,
    private val transactionSummaryDelayProvider: TransactionSummaryDelayProvider,
    private val stateUpdater: SummaryStateUpdater,
) : PaymentCollectionListener, TransactionUserActionListener {
    /*
     * --- State ---
     */

    private var recoverableErrorCompletion = { result: Disposition<Unit> ->
        // Intentionally ignore result
    }
    /**
     * Holds the callback from the latest onRequestPaymentMethodCollection. The matching user
     * action completes it with DisplayNonCardPaymentMethodsResult, EditTipResult or
     * ApplicationSelectionRequestedResult and then swaps in a no-op, so a second such action on
     * the same collect screen reaches nobody.
     */
    private var collectionCompletion = { result: Disposition<PaymentMethodCollectionResult> ->
        // Intentionally ignore result
    }
    /**
     * Set by onRequestApplicationSelection. ApplicationSelected gives it the chosen index and then
     * swaps in a no-op; CancelRequested gives it USER_CANCELED.
     */
    private var applicationSelectionOnCompletion = { result: Disposition<Int> ->
        // Intentionally ignore result
    }
    /**
     * Set by onRequestAccountTypeSelection. In this class it only ever receives a cancellation
     * from CancelRequested; no user action here completes it with an account type.
     */
    private var accountTypeSelectionOnCompletion = { result: Disposition<AccountType> ->
        // Intentionally ignore result
    }
    /**
     * Set by onRequestTippingSelection. Like the account type callback, only CancelRequested
     * invokes it here.
     */
    private var tippingSelectionOnCompletion = { result: Disposition<TippingSelectionResult> ->
        // Intentionally ignore result
    }
    /**
     * Set by onRequestManualEntry for every manual-entry step, including the failure model that
     * shows an error screen. Only CancelRequested invokes it here.
     */
    private var manualEntryOnCompletion = { result: Disposition<ManualEntryResult> ->
        // Intentionally ignore result
    }
    /**
     * Set by onRequestDynamicCurrencySelection. DynamicCurrencyConversionSelected delivers the
     * Boolean choice once and then swaps in a no-op.
     */
    private var dynamicCurrencyConversionSelectionOnCompletion = { result: Disposition<Boolean> ->
        // Intentionally ignore result
    }
    /**
     * Set by onRequestDisplayNonCardPaymentMethodsSelection. NonCardPaymentMethodSelected
     * completes it with the chosen type. BackFromNonCardPaymentMethodsSelectionRequested and
     * CancelRequested cancel it. None of these replace it afterwards, so it stays in place until
     * the next request stores a new one.
     */
    private var nonCardPaymentMethodsSelectionOnCompletion = { result: Disposition<PaymentMethodType> ->
        // Intentionally ignore result
    }
    /**
     * Set by onRequestDisplayNonCardPaymentMethodActionRequired. Either the back action for that
     * screen or CancelRequested cancels it.
     */
    private var nonCardPaymentMethodActionRequiredOnCompletion = { result: Disposition<Unit> ->
        // Intentionally ignore result
    }
    /**
     * Set by onRequestNfcCollection. The NFC callback is only ever invoked here through
     * CancelRequested.
     */
    private var nfcCollectionCompletion = { result: Disposition<Unit> ->
        // Intentionally ignore result
    }
    /**
     * Unlike the other callbacks, this one exists only to cancel PIN entry. onRequestPinEntry
     * stores it, and CancelRequested is its only caller.
     */
    private var pinEntryOnCancelation = { result: Disposition<Unit> ->
        // Intentionally ignore result
    }
    /**
     * Set by onRequestSurchargeConsent. SurchargeConsentFinished passes the consent result through
     * unchanged, and CancelRequested cancels it.
     */
    private var surchargeConsentOnCompletion = { result: Disposition<SurchargeConsentResult> ->
        // Intentionally ignore result
    }
    /**
     * Set by onRequestPaymentMethodConfirmation; only CancelRequested invokes it here.
     */
    private var paymentConfirmationOnCompletion = { result: Disposition<PaymentConfirmationResult> ->
        // Intentionally ignore result
    }
    /**
     * Set by requestDonationCollection; only CancelRequested invokes it here. The end of the
     * donation itself is reported separately through onDonationCollectionCompleted.
     */
    private var donationUiFinishedOnCompletion = { result: Disposition<DonationResult> ->
        // Intentionally ignore result
    }
    /**
     * Takes no Disposition. showGiftCardOperationFailureScreen sets it to move the UI to Empty, so
     * a CancelRequested while the gift card failure screen is up clears that screen. Nothing sets
     * it back to a no-op.
     */
    private var giftCardOperationDoneOnCompletion: () -> Unit = {
        // Intentionally ignore result
    }
    /**
     * Set by onRequestGiftCardNumberEntry; only CancelRequested invokes it here.
     */
    private var giftCardNumberEntryOnCompletion = { result: Disposition<GiftCardNumberManualEntryResult> ->
        // Intentionally ignore result
    }
    /**
     * Set by onRequestGiftCardPinEntry; only CancelRequested invokes it here.
     */
    private var giftCardPinEntryOnCompletion = { result: Disposition<GiftCardPinEntryResult> ->
        // Intentionally ignore result
    }
    /**
     * Set by onRequestInstallmentSelection; only CancelRequested invokes it here.
     */
    private var installmentSelectionOnCompletion = { result: Disposition<InstallmentPlanSelectionResult> ->
        // Intentionally ignore result
    }
    /**
     * Set by onRequestFleetPrompting. Of all the callbacks that CancelRequested cancels, it is the
     * only one replaced by a no-op right after the cancellation.
     */
    private var fleetPromptingOnCompletion = { result: Disposition<Map<FleetPromptType, String>> ->
        // Intentionally ignore result
    }

    /*
     * --- Private functions ---
     */

    private fun advanceToEmptyIfNeeded() {
        logger.i("advanceToEmptyIfNeeded")
        // Empty is published only when stateUpdater already has a move to Empty pending. It is
        // pushed with ignoreMinTime, so the current screen does not wait out its minimum display
        // time. With nothing pending, the current screen is left as it is.
        if (stateUpdater.isPendingTransitionToEmpty()) {
            stateUpdater.update(
                TransactionStateSummary.Empty,
                ignoreMinTime = true,
            )
        }
    }

    private fun showErrorSummary(resultType: PaymentCollectionResultType) {
        logger.i(
            "showErrorSummary",
            "resultType" to resultType,
        )
        // Publishes an UnrecoverableError built from the result type. Its delay comes from the
        // provider with no charge attempt passed. A TRY reset follows, and publishing the error
        // first puts it ahead of reset's Empty update.
        stateUpdater.update(
            TransactionStateSummary.UnrecoverableError(
                UnrecoverableErrorModel(
                    UnrecoverableError.fromPaymentCollectionResultType(
                        resultType,
                    ),
                ),
            ),
            delay = transactionSummaryDelayProvider.get(null),
        )
        reset(ResetBehavior.TRY)
    }

    private fun showGiftCardOperationFailureScreen(result: GiftCardOperationResult.Failure) {
        // Arms the gift card done callback before the failure screen is published. A later
        // CancelRequested then moves the UI from this screen to Empty.
        giftCardOperationDoneOnCompletion = {
            stateUpdater.update(TransactionStateSummary.Empty)
        }
        // The operation type, reason and remaining balance are copied unchanged from the failure
        // into the summary.
        stateUpdater.update(
            TransactionStateSummary.GiftCardOperationFailure(
                operationType = result.operationType,
                reason = result.reason,
                remainingBalance = result.remainingBalance,
            ),
        )
    }

    private fun showNonCardPaymentMethodLoading(paymentMethodType: PaymentMethodType) {
        stateUpdater.update(
            TransactionStateSummary.NonCardPaymentMethodLoading(paymentMethodType),
        )
    }

    private fun showProcessing(
        transactionType: TransactionType,
        language: String?,
        amount: Amount?,
        applicationLabel: String?,
    ) {
        // Shared by onProcessing and by the SCA_NEEDED case of onCollectionComplete; the latter
        // passes null for language, amount and application label.
        stateUpdater.update(
            TransactionStateSummary.Processing(transactionType, language, amount, applicationLabel),
        )
    }

    private fun showTimeoutSummary(timeoutResultDetails: PaymentCollectionTimeoutResultDetails) {
        logger.i("showTimeoutSummary")
        // Same pattern as showErrorSummary: the Timeout summary with the provider's default delay,
        // then a TRY reset so Empty follows it.
        stateUpdater.update(
            TransactionStateSummary.Timeout(timeoutResultDetails),
            delay = transactionSummaryDelayProvider.get(null),
        )
        reset(ResetBehavior.TRY)
    }

    private fun ChargeAttempt.toGiftCardRedemptionFailure(): GiftCardOperationResult.Failure? {
        // Returns null unless the attempt is a declined gift card charge whose decline code maps
        // to a failure reason; on null, onChargeSummary carries on with the normal summary. For
        // example, a declined gift card charge whose code has no mapping also yields null and is
        // summarised like any other charge.
        if (this !is ChargeAttempt.CompletedAttempt.DeclinedGiftCardCharge) return null
        // A mapped reason is always reported as a REDEMPTION failure, carrying the balance left on
        // the card.
        return declineCode.toGiftCardOperationFailureReason()?.let { reason ->
            GiftCardOperationResult.Failure(
                reason = reason,
                operationType = GiftCardOperationType.REDEMPTION,
                remainingBalance = balance,
            )
        }
    }

    /*
     * --- TransactionUserActionListener ---
     */

    override fun onTransactionUserAction(action: TransactionUserAction) {
        // Routes one user action to the callback stored by the matching onRequest method. Apart
        // from the cancel branch, no branch changes the UI state itself; that is left to whoever
        // receives the result.
        logger.d(
            "onTransactionUserAction",
            "action" to action,
        )
        when (action) {
            TransactionUserAction.CancelRequested -> {
                // CancelRequested cancels every stored callback at once with USER_CANCELED,
                // whether or not its screen is current. The no-op defaults absorb it for screens
                // never requested. A callback left from an earlier screen that has not been
                // replaced also receives it.
                val reason = Disposition.Canceled.Reason.USER_CANCELED
                recoverableErrorCompletion(Disposition.Canceled(reason))
                applicationSelectionOnCompletion(Disposition.Canceled(reason))
                accountTypeSelectionOnCompletion(Disposition.Canceled(reason))
                tippingSelectionOnCompletion(Disposition.Canceled(reason))
                manualEntryOnCompletion(Disposition.Canceled(reason))
                collectionCompletion(Disposition.Canceled(reason))
                dynamicCurrencyConversionSelectionOnCompletion(Disposition.Canceled(reason))
                nonCardPaymentMethodsSelectionOnCompletion(Disposition.Canceled(reason))
                nonCardPaymentMethodActionRequiredOnCompletion(Disposition.Canceled(reason))
                nfcCollectionCompletion(Disposition.Canceled(reason))
                pinEntryOnCancelation(Disposition.Canceled(reason))
                surchargeConsentOnCompletion(Disposition.Canceled(reason))
                paymentConfirmationOnCompletion(Disposition.Canceled(reason))
                donationUiFinishedOnCompletion(Disposition.Canceled(reason))
                // The gift card done callback takes no argument. It moves the UI to Empty only if
                // a gift card failure screen armed it.
                giftCardOperationDoneOnCompletion()
                giftCardNumberEntryOnCompletion(Disposition.Canceled(reason))
                giftCardPinEntryOnCompletion(Disposition.Canceled(reason))
                installmentSelectionOnCompletion(Disposition.Canceled(reason))
                fleetPromptingOnCompletion(Disposition.Canceled(reason))

                // Replace with a no-op once the cancellation has been delivered.
                fleetPromptingOnCompletion = { result: Disposition<Map<FleetPromptType, String>> ->
                    // Intentionally ignore result
                }

                // Runs last, after every callback has received the cancellation.
                advanceToEmptyIfNeeded()
            }
            is TransactionUserAction.ApplicationSelected -> {
                // action.index is passed through as chosen. The no-op swap below means a repeated
                // tap cannot deliver a second index.
                applicationSelectionOnCompletion(Disposition.Completed(action.index))
                // Result delivered; replace with a no-op
                applicationSelectionOnCompletion = { result: Disposition<Int> ->
                    // Intentionally ignore result
                }
            }

            TransactionUserAction.BackFromNonCardPaymentMethodActionRequiredRequested -> {
                // Back from the action-required screen cancels only that screen's callback, with
                // the same USER_CANCELED reason as a full cancel. The other callbacks of the flow
                // are left untouched.
                nonCardPaymentMethodActionRequiredOnCompletion(
                    Disposition.Canceled(Disposition.Canceled.Reason.USER_CANCELED),
                )
            }

            TransactionUserAction.BackFromNonCardPaymentMethodsSelectionRequested -> {
                // Back from the selection list cancels only the selection callback; the collection
                // callback stays armed.
                nonCardPaymentMethodsSelectionOnCompletion(
                    Disposition.Canceled(Disposition.Canceled.Reason.USER_CANCELED),
                )
            }

            TransactionUserAction.DisplayNonCardPaymentMethodsSelected -> {
                // Answers the pending collection request with DisplayNonCardPaymentMethodsResult
                // instead of a card result. The same collection callback also carries
                // EditTipResult and ApplicationSelectionRequestedResult below, and each of these
                // disarms it.
                collectionCompletion(
                    Disposition.Completed(DisplayNonCardPaymentMethodsResult),
                )
                // Result delivered; replace with a no-op
                collectionCompletion = { result: Disposition<PaymentMethodCollectionResult> ->
                    // Intentionally ignore result
                }
            }
            is TransactionUserAction.DynamicCurrencyConversionSelected -> {
                dynamicCurrencyConversionSelectionOnCompletion(
                    Disposition.Completed(action.selected),
                )
                // Result delivered; replace with a no-op
                dynamicCurrencyConversionSelectionOnCompletion =
                    { result: Disposition<Boolean> ->
                        // Intentionally ignore result
                    }
            }

            is TransactionUserAction.NonCardPaymentMethodSelected -> {
                // Completes the selection with the chosen type. The callback is not disarmed, so
                // it remains in place until a new selection request replaces it.
                nonCardPaymentMethodsSelectionOnCompletion(
                    Disposition.Completed(action.paymentMethodType),
                )
            }

            TransactionUserAction.ResetTipSelection -> {
                // Ends the collect screen with EditTipResult, using the same one-shot pattern as
                // the other collection results.
                collectionCompletion(Disposition.Completed(EditTipResult))

                // Result delivered; replace with a no-op
                collectionCompletion = { result: Disposition<PaymentMethodCollectionResult> ->
                    // Intentionally ignore result
                }
            }

            TransactionUserAction.RetryRequested -> {
                // Retry completes the recoverable error callback with Unit. The callback is left
                // in place rather than disarmed.
                recoverableErrorCompletion(Disposition.Completed(Unit))
            }

            is TransactionUserAction.SurchargeConsentFinished -> {
                // The consent result chosen on screen is passed through as it is.
                surchargeConsentOnCompletion(Disposition.Completed(action.result))
            }
            is TransactionUserAction.ApplicationSelectionRequested -> {
                // Ends the collect step with ApplicationSelectionRequestedResult and disarms the
                // collection callback. The selection screen itself appears only when
                // onRequestApplicationSelection is called.
                collectionCompletion(
                    Disposition.Completed(ApplicationSelectionRequestedResult),
                )

                // Result delivered; replace with a no-op
                collectionCompletion = { result: Disposition<PaymentMethodCollectionResult> ->
                    // Intentionally ignore result
                }
            }
        }
    }

    /*
     * --- PaymentCollectionListener ---
     */

    override fun onAdditionalReaderDisplayMessage(message: ReaderDisplayMessage) {
        // Not handled.
    }

    override fun onCancelled() {
        logger.d("onCancelled")
        // Shows the Cancelled summary only. It neither clears the transaction context nor touches
        // the stored callbacks; the reset for a cancelled collection is done in
        // onCollectionComplete.
        stateUpdater.update(
            TransactionStateSummary.Cancelled,
        )
    }

    override fun onCardStateUpdate(cardState: ContactCardSlotState) {
        logger.d("onCardStateUpdate $cardState")
        // Card slot state is stored in the repository rather than shown as a summary here.
        transactionRepository.updateCardStatus(cardState)
    }

    override fun onChargeSummary(chargeAttempt: ChargeAttempt, applicationLabel: String?) {
        logger.d("onChargeSummary $chargeAttempt")

        // A gift card decline with a known reason shows the gift card failure screen and returns
        // early. No ChargeSummary and no delay are published for it.
        chargeAttempt.toGiftCardRedemptionFailure()?.let {
            showGiftCardOperationFailureScreen(it)
            return
        }

        // This answer decides both whether the summary is shown and, below, whether it gets a
        // display delay.
        val shouldShowSummary = chargeAttempt.shouldShowChargeSummary()
        // Non-card charges that already completed carry their own payment method type and
        // are marked as completed; everything else uses the repository's pending type.
        val (paymentMethodType, pendingPaymentCompletion) =
            if (chargeAttempt is ChargeAttempt.CompletedAttempt.SuccessfulNonCardCharge) {
                if (chargeAttempt.alreadyCompleted) {
                    chargeAttempt.paymentMethodType to true
                } else {
                    transactionRepository.nonCardPaymentMethodType to false
                }
            } else {
                transactionRepository.nonCardPaymentMethodType to false
            }
        // The delay is null when the summary is hidden, because takeIf yields null and the
        // provider is never asked. When the summary is shown, the provider receives this charge
        // attempt, unlike the error and timeout paths, which pass null.
        stateUpdater.update(
            TransactionStateSummary.ChargeSummary(
                chargeAttempt = chargeAttempt,
                shouldShowSummary = shouldShowSummary,
                pendingPaymentType = paymentMethodType,
                pendingPaymentCompletion = pendingPaymentCompletion,
                applicationLabel = applicationLabel,
            ),
            delay = transactionSummaryDelayProvider
                .takeIf { shouldShowSummary }
                ?.get(chargeAttempt),
        )
    }

    override fun onCollectionComplete(model: CollectionCompletedModel) {
        logger.d(
            "onCollectionComplete",
            "model" to model,
        )
        // The first when sets the UI and clears the transaction context; the second decides
        // whether the collection counts as completed. Each result goes through both in this order,
        // so UI work runs before transactionCollectionCompletedCallback is told.
        when (model.result) {
            PaymentCollectionResultType.SUCCESS,
            PaymentCollectionResultType.DEVICE_DECLINED,
            PaymentCollectionResultType.ONLINE_CONFIRMATION_DECLINED,
            PaymentCollectionResultType.ONLINE_CONFIRMATION_UNKNOWN_FAILURE,
            -> {
                // While a gift card failure is shown, skip the UI reset so the summary stays visible.
                if (transactionRepository.transactionStateSummaryFlow.value
                    is TransactionStateSummary.GiftCardOperationFailure
                ) {
                    reset(ResetBehavior.SKIP)
                } else {
                    // Otherwise the default TRY reset publishes Empty without ignoreMinTime.
                    reset()
                }
            }

            PaymentCollectionResultType.CANCELLED -> {
                // skipUiReset chooses between clearing only the transaction context (SKIP) and
                // also moving to Empty (TRY). The reader repository hears of the cancel after the
                // reset.
                reset(
                    if (model.skipUiReset) {
                        ResetBehavior.SKIP
                    } else {
                        ResetBehavior.TRY
                    },
                )
                readerTransactionRepository.onCancelled()
            }

            PaymentCollectionResultType.DEVICE_FAILURE -> {
                // showErrorSummary resets as well, so this branch needs no reset of its own.
                showErrorSummary(model.result)
            }

            PaymentCollectionResultType.TIMEOUT -> {
                // The reader repository is told of the timeout before the Timeout summary is shown
                // and the TRY reset runs.
                readerTransactionRepository.onTimeout()
                showTimeoutSummary(model.timeoutResultDetails)
            }

            PaymentCollectionResultType.SCA_NEEDED -> {
                // Shows the processing screen with only the transaction type and does no reset;
                // the second when below does not count this as completed.
                showProcessing(model.transactionType, null, null, null)
            }

            PaymentCollectionResultType.NOT_FINISHED -> {
                // NOT_FINISHED is only logged: no UI change, no reset and no completion callback.
                logger.e("Finished with result type NOT_FINISHED.")
            }

            PaymentCollectionResultType.COLLECT_PAYMENT_METHOD_API_ERROR -> {
                showErrorSummary(model.result)
            }
        }

        when (model.result) {
            PaymentCollectionResultType.SUCCESS,
            PaymentCollectionResultType.DEVICE_DECLINED,
            PaymentCollectionResultType.ONLINE_CONFIRMATION_DECLINED,
            PaymentCollectionResultType.ONLINE_CONFIRMATION_UNKNOWN_FAILURE,
            PaymentCollectionResultType.CANCELLED,
            PaymentCollectionResultType.DEVICE_FAILURE,
            PaymentCollectionResultType.TIMEOUT,
            PaymentCollectionResultType.COLLECT_PAYMENT_METHOD_API_ERROR,
            -> {
                // Every result except SCA_NEEDED and NOT_FINISHED signals completion, including
                // failures, cancels and timeouts.
                transactionCollectionCompletedCallback.onCollectionCompleted()
            }
            PaymentCollectionResultType.SCA_NEEDED -> {
                // Collection not completed yet.
            }
            PaymentCollectionResultType.NOT_FINISHED -> {
                // Collection not completed yet.
            }
        }
    }

    override fun onDonationCollectionCompleted() {
        logger.i("onDonationCollectionCompleted")
        // DonationCollected is shown from any state except Empty and Cancelled. A donation that
        // finishes after the transaction was reset or cancelled therefore does not bring a screen
        // back.
        when (transactionRepository.transactionStateSummaryFlow.value) {
            is TransactionStateSummary.Empty, is TransactionStateSummary.Cancelled -> {
                // Do nothing if state is empty or cancelled
            }
            else -> {
                stateUpdater.update(
                    TransactionStateSummary.DonationCollected,
                )
            }
        }
    }

    override fun onGiftCardOperationComplete(result: GiftCardOperationResult) {
        logger.d(
            "onGiftCardOperationComplete",
            "result" to result,
        )
        // Clears the transaction context without touching the UI, then signals completion, before
        // any failure screen is chosen. A result that is not a Failure leaves the UI as it was.
        reset(ResetBehavior.SKIP)
        transactionCollectionCompletedCallback.onCollectionCompleted()
        when (result) {
            is GiftCardOperationResult.Failure -> when (result.reason) {
                GiftCardOperationFailureReason.MERCHANT_CANCELLED,
                GiftCardOperationFailureReason.HARDWARE_CANCELLED,
                -> {
                    // don't change or reset UI state
                }

                GiftCardOperationFailureReason.CARD_EXPIRED,
                GiftCardOperationFailureReason.CARD_ALREADY_ACTIVATED,
                GiftCardOperationFailureReason.CARD_NOT_ACTIVATED,
                GiftCardOperationFailureReason.INSUFFICIENT_BALANCE,
                GiftCardOperationFailureReason.GENERIC_DECLINE,
                GiftCardOperationFailureReason.TRY_AGAIN_LATER,
                GiftCardOperationFailureReason.GIFT_CARD_CREATION_FAILED,
                GiftCardOperationFailureReason.SWIPE_TIMEOUT,
                GiftCardOperationFailureReason.UNKNOWN,
                GiftCardOperationFailureReason.DEVICE_FAILURE,
                GiftCardOperationFailureReason.PIN_REQUIRED,
                GiftCardOperationFailureReason.INVALID_PIN,
                -> {
                    // Every other reason shows the failure screen, which also arms the gift card
                    // done callback so that a later cancel clears it.
                    showGiftCardOperationFailureScreen(result)
                }
            }
        }
    }

    override fun onGiftCardProcessing() {
        logger.d("onGiftCardProcessing")
        // GiftCardProcessing carries no data, and no callback is stored for it.
        stateUpdater.update(
            TransactionStateSummary.GiftCardProcessing,
        )
    }

    override fun onNonCardPaymentMethodLoading(paymentMethodType: PaymentMethodType) {
        logger.d("onNonCardPaymentMethodLoading - pmt: $paymentMethodType")
        showNonCardPaymentMethodLoading(paymentMethodType)
    }

    override fun onProcessing(
        transactionType: TransactionType,
        language: String?,
        amount: Amount?,
        applicationLabel: String?,
    ) {
        logger.d(
            "onProcessing",
            "transactionType" to transactionType,
            "language" to language,
            "applicationLabel" to applicationLabel,
        )
        // The amount is passed to the summary but left out of the log line.
        showProcessing(transactionType, language, amount, applicationLabel)
    }

    override fun onRequestAccountTypeSelection(
        model: AccountTypeSelectionModel,
        onCompletion: (Disposition<AccountType>) -> Unit,
    ) {
        logger.d("onRequestAccountTypeSelection")
        // Publishes the account type screen, then stores the callback that CancelRequested will
        // cancel.
        stateUpdater.update(
            TransactionStateSummary.AccountSelection(model),
        )
        accountTypeSelectionOnCompletion = onCompletion
    }

    override fun onRequestApplicationSelection(
        model: ApplicationSelectionModel,
        onCompletion: (Disposition<Int>) -> Unit,
    ) {
        // The callback is stored before the selection screen is published, so it is in place
        // before the screen appears.
        applicationSelectionOnCompletion = onCompletion
        stateUpdater.update(
            TransactionStateSummary.ApplicationSelection(model),
        )
    }

    override fun onRequestCardRemoval(model: RemoveCardModel) {
        logger.d("onRequestCardRemoval")
        stateUpdater.update(
            TransactionStateSummary.RemoveCard(model),
        )
    }

    override fun onRequestDisplayNonCardPaymentMethodActionRequired(
        model: NonCardPaymentMethodActionRequiredModel,
        onCompletion: (Disposition<Unit>) -> Unit,
    ) {
        // Stored before the screen is published; either the back action or a full cancel ends it.
        nonCardPaymentMethodActionRequiredOnCompletion = onCompletion
        stateUpdater.update(
            TransactionStateSummary.NonCardPaymentMethodActionRequired(model),
        )
    }

    override fun onRequestDisplayNonCardPaymentMethodsSelection(
        model: NonCardPaymentMethodSelectionModel,
        onCompletion: (Disposition<PaymentMethodType>) -> Unit,
    ) {
        // Replaces any earlier selection callback before the list is published.
        nonCardPaymentMethodsSelectionOnCompletion = onCompletion
        stateUpdater.update(
            TransactionStateSummary.NonCardPaymentMethodsSelection(model),
        )
    }

    override fun onRequestDisplayRecoverableError(
        model: RecoverableErrorModel,
        onCompletion: (Disposition<Unit>) -> Unit,
    ) {
        logger.d("onRequestDisplayRecoverableError")
        // Replaces any earlier recoverable-error callback; RetryRequested completes it, and
        // CancelRequested cancels it.
        recoverableErrorCompletion = onCompletion
        stateUpdater.update(
            TransactionStateSummary.RecoverableError(model),
        )
    }

    override fun onRequestDynamicCurrencySelection(
        model: DynamicCurrencyConversionSelectionModel,
        onCompletion: (Disposition<Boolean>) -> Unit,
    ) {
        // Stored before the screen is published, so the one-shot selection goes to this request.
        dynamicCurrencyConversionSelectionOnCompletion = onCompletion
        stateUpdater.update(
            TransactionStateSummary.DynamicCurrencyConversionSelection(model),
        )
    }

    override fun onRequestFleetPrompting(
        prompts: List<FleetPrompt>,
        onCompletion: (Disposition<Map<FleetPromptType, String>>) -> Unit,
    ) {
        // Only the number of prompts is logged, not their contents.
        logger.i("onRequestFleetPrompting", "promptCount" to prompts.size)
        fleetPromptingOnCompletion = onCompletion
        stateUpdater.update(
            TransactionStateSummary.FleetPrompting(prompts),
        )
    }

    override fun onRequestGiftCardNumberEntry(
        model: GiftCardManualEntryModel,
        onCompletion: (Disposition<GiftCardNumberManualEntryResult>) -> Unit,
    ) {
        logger.d("onRequestGiftCardNumberEntry")
        giftCardNumberEntryOnCompletion = onCompletion
        stateUpdater.update(
            TransactionStateSummary.GiftCardNumberEntry(model),
        )
    }

    override fun onRequestGiftCardPinEntry(
        model: GiftCardManualEntryModel,
        onCompletion: (Disposition<GiftCardPinEntryResult>) -> Unit,
    ) {
        logger.d("onRequestGiftCardPinEntry")
        giftCardPinEntryOnCompletion = onCompletion
        stateUpdater.update(
            TransactionStateSummary.GiftCardPinEntry(model),
        )
    }

    override fun onRequestInstallmentSelection(
        model: InstallmentSelectionModel,
        onCompletion: (Disposition<InstallmentPlanSelectionResult>) -> Unit,
    ) {
        logger.i("onRequestInstallmentSelection")
        installmentSelectionOnCompletion = onCompletion
        stateUpdater.update(
            TransactionStateSummary.InstallmentSelection(model),
        )
    }

    override fun onRequestManualEntry(
        model: ManualEntryModel,
        onCompletion: (Disposition<ManualEntryResult>) -> Unit,
    ) {
        logger.d("onRequestManualEntry")
        manualEntryOnCompletion = onCompletion
        // Each manual-entry step has its own summary type. A ManualEntryFailureModel is shown as a
        // DEVICE_FAILURE unrecoverable error, and the callback stored above still receives a later
        // CancelRequested.
        stateUpdater.update(
            when (model) {
                is PanEntryModel -> {
                    TransactionStateSummary.ManualEntryPan(model)
                }
                is ExpiryDateModel -> {
                    TransactionStateSummary.ManualEntryExpiryDate(model)
                }
                is CvvModel -> {
                    TransactionStateSummary.ManualEntryCvv(model)
                }
                is ZipCodeEntryModel -> {
                    TransactionStateSummary.ManualEntryZipCode(model)
                }
                is ConfirmDetailsModel -> {
                    TransactionStateSummary.ManualEntryConfirmDetails(model)
                }
                is ManualEntryFailureModel -> {
                    TransactionStateSummary.UnrecoverableError(
                        UnrecoverableErrorModel(UnrecoverableError.DEVICE_FAILURE),
                    )
                }
            },
        )
    }

    override fun onRequestNfcCollection(
        showCancelButton: Boolean,
        onCompletion: (Disposition<Unit>) -> Unit,
    ) {
        logger.i("onRequestNfcCollection")
        // showCancelButton is passed to the summary unchanged. Whatever its value, the stored
        // callback can be canceled through CancelRequested.
        nfcCollectionCompletion = onCompletion
        stateUpdater.update(
            TransactionStateSummary.NfcDataCollection(showCancelButton),
        )
    }

    override fun onRequestPaymentMethodCollection(
        model: CollectionModel,
        onCompletion: (Disposition<PaymentMethodCollectionResult>) -> Unit,
    ) {
        logger.d("onRequestPaymentMethodCollection")
        // Replaces any earlier collection callback. The next collection result or cancel goes to
        // this one.
        collectionCompletion = onCompletion
        stateUpdater.update(
            TransactionStateSummary.Collect(model),
        )
    }

    override fun onRequestPaymentMethodConfirmation(
        model: PaymentConfirmationModel,
        onCompletion: (Disposition<PaymentConfirmationResult>) -> Unit,
    ) {
        logger.i("onRequestPaymentMethodConfirmation")
        paymentConfirmationOnCompletion = onCompletion
        stateUpdater.update(
            TransactionStateSummary.PaymentConfirmation(model),
        )
    }

    override fun onRequestPinEntry(
        model: PinEntryModel,
        onCancelation: (Disposition<Unit>) -> Unit,
    ) {
        logger.d("onRequestPinEntry")
        // PIN entry takes only a cancellation callback; the PIN result itself is not routed
        // through this class.
        pinEntryOnCancelation = onCancelation
        stateUpdater.update(
            TransactionStateSummary.Pin(model),
        )
    }

    override fun onRequestProduceAudioTone(audioAlertType: AudioAlertType) {
        // Tones play only when the audio capabilities allow payment tones; otherwise the request
        // is dropped with nothing logged.
        if (transactionAudioCapabilities.shouldPlayPaymentsAudioTones()) {
            emvAudioToneEmitter.emitAudioTone(
                audioAlertType = audioAlertType,
            )
        }
    }

    override fun onRequestSurchargeConsent(
        amount: Amount,
        amountSurcharge: Amount,
        consentNotice: String?,
        onCompletion: (Disposition<SurchargeConsentResult>) -> Unit,
    ) {
        logger.i("onRequestSurchargeConsent")
        surchargeConsentOnCompletion = onCompletion
        // The consent model is built here from the two amounts and the optional notice, whereas
        // the other requests receive a ready model.
        stateUpdater.update(
            TransactionStateSummary.SurchargeConsent(
                surchargeConsentModel = SurchargeConsentModel(
                    amount = amount,
                    amountSurcharge = amountSurcharge,
                    consentNotice = consentNotice,
                ),
            ),
        )
    }

    override fun onRequestTippingSelection(
        model: TippingSelectionModel,
        onCompletion: (Disposition<TippingSelectionResult>) -> Unit,
    ) {
        logger.d("onRequestTippingSelection")
        // Replaces any earlier tipping callback; only CancelRequested invokes it here.
        tippingSelectionOnCompletion = onCompletion
        stateUpdater.update(
            TransactionStateSummary.TippingSelection(model),
        )
    }

    override fun requestDonationCollection(
        model: DonationCollectionModel,
        onCompletion: (Disposition<DonationResult>) -> Unit,
    ) {
        logger.i("requestDonationCollection")
        // After the donation screen, only onDonationCollectionCompleted changes the screen to
        // DonationCollected, while CancelRequested cancels the stored callback.
        donationUiFinishedOnCompletion = onCompletion
        stateUpdater.update(
            TransactionStateSummary.DonationCollection(model),
        )
    }

    /*
     * --- Public functions ---
     */

    companion object {
        /**
         * Chooses how reset touches the UI. Every mode clears the transaction context. FORCE and
         * TRY both publish Empty and differ only in ignoreMinTime.
         */
        enum class ResetBehavior {
            /** Force the update of the UI state. */
            FORCE,

            /** Update the UI state without forcing it. */
            TRY,

            /** Do not interact with the UI state at all. */
            SKIP,
        }
    }

    /** Reset the state back to Empty. */
    open fun reset(resetBehavior: ResetBehavior = ResetBehavior.TRY) {
        logger.i("reset: $resetBehavior")
        // The context is cleared in every mode, before any UI update. For example, reset(SKIP)
        // from onGiftCardOperationComplete clears the context but keeps the current screen.
        transactionRepository.clearTransactionContext()
        if (resetBehavior != ResetBehavior.SKIP) {
            // FORCE maps to ignoreMinTime true and TRY to false.
            stateUpdater.update(
                TransactionStateSummary.Empty,
                ignoreMinTime = resetBehavior == ResetBehavior.FORCE,
            )
        }
    }

    /**
     * CompletedAttempt asks chargeSummaryHandler, ExtendedAttempt is always shown, and
     * PendingNextActionAttempt never is. onChargeSummary uses the answer for both visibility and
     * the display delay.
     */
    fun ChargeAttempt.shouldShowChargeSummary(): Boolean =
        when (this) {
            is ChargeAttempt.CompletedAttempt -> chargeSummaryHandler.shouldShowCompletedChargeSummary()
            is ChargeAttempt.ExtendedAttempt -> true
            is ChargeAttempt.PendingNextActionAttempt -> false
        }
}
