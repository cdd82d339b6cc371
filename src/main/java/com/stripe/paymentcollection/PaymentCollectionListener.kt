/*
 * Declares the calls a payment collection makes toward the screen. Notifications return nothing.
 * Requests the customer answers hand over a model and a callback, which the implementer calls with
 * a Disposition wrapping the answer. The answer types fix what each screen gives back, from a
 * Boolean or an Int to entry and selection results; some requests carry no value at all.
 */
package com.stripe.paymentcollection

import com.stripe.currency.Amount
import com.stripe.giftcards.GiftCardManualEntryModel
import com.stripe.giftcards.GiftCardNumberManualEntryResult
import com.stripe.giftcards.GiftCardOperationResult
import com.stripe.giftcards.GiftCardPinEntryResult
import com.stripe.hardware.dcc.DynamicCurrencyConversionSelectionModel
import com.stripe.hardware.donations.DonationCollectionModel
import com.stripe.hardware.emv.AccountType
import com.stripe.hardware.emv.FleetPrompt
import com.stripe.hardware.emv.FleetPromptType
import com.stripe.hardware.installments.InstallmentSelectionModel
import com.stripe.hardware.manualentry.ManualEntryModel
import com.stripe.hardware.manualentry.ManualEntryResult
import com.stripe.hardware.paymentcollection.AccountTypeSelectionModel
import com.stripe.hardware.paymentcollection.ApplicationSelectionModel
import com.stripe.hardware.paymentcollection.CollectionCompletedModel
import com.stripe.hardware.paymentcollection.CollectionModel
import com.stripe.hardware.paymentcollection.ContactCardSlotState
import com.stripe.hardware.paymentcollection.Disposition
import com.stripe.hardware.paymentcollection.PaymentConfirmationModel
import com.stripe.hardware.paymentcollection.PaymentConfirmationResult
import com.stripe.hardware.paymentcollection.PaymentMethodCollectionResult
import com.stripe.hardware.paymentcollection.PinEntryModel
import com.stripe.hardware.paymentcollection.RecoverableErrorModel
import com.stripe.hardware.paymentcollection.RemoveCardModel
import com.stripe.hardware.paymentcollection.TransactionType
import com.stripe.hardware.qr.NonCardPaymentMethodActionRequiredModel
import com.stripe.hardware.qr.NonCardPaymentMethodSelectionModel
import com.stripe.hardware.status.AudioAlertType
import com.stripe.hardware.status.ReaderDisplayMessage
import com.stripe.hardware.tipping.TippingSelectionModel
import com.stripe.hardware.tipping.TippingSelectionResult
import com.stripe.paymentcollection.donation.DonationResult
import com.stripe.paymentcollection.installments.InstallmentPlanSelectionResult
import com.stripe.paymentcollection.surchargeconsent.SurchargeConsentResult
import com.stripe.stripeterminal.external.models.PaymentMethodType
import com.stripe.transaction.ChargeAttempt

/**
 * Hears what a payment collection shows and asks for: each request carries the model of its screen
 * and, where the customer answers, the completion that takes the answer.
 */
internal interface PaymentCollectionListener {
    fun onAdditionalReaderDisplayMessage(message: ReaderDisplayMessage)

    fun onCancelled()

    /**
     * Receives slot states such as ContactCardSlotState.EMPTY, the state
     * PrepareToCollectAgainHandler waits for.
     */
    fun onCardStateUpdate(cardState: ContactCardSlotState)

    /**
     * The application label may be null, so the summary has to show without it.
     */
    fun onChargeSummary(chargeAttempt: ChargeAttempt, applicationLabel: String?)

    /**
     * Receives the model built as in FinishedHandler: result, transaction type, timeout details
     * and whether to skip the UI reset.
     */
    fun onCollectionComplete(model: CollectionCompletedModel)

    fun onDonationCollectionCompleted()

    fun onGiftCardOperationComplete(result: GiftCardOperationResult)

    fun onGiftCardProcessing()

    fun onNonCardPaymentMethodLoading(paymentMethodType: PaymentMethodType)

    /**
     * Language, amount and application label may each be null, so the processing screen must cope
     * without any of them.
     */
    fun onProcessing(transactionType: TransactionType, language: String?, amount: Amount?, applicationLabel: String?)

    fun onRequestAccountTypeSelection(model: AccountTypeSelectionModel, onCompletion: (Disposition<AccountType>) -> Unit)

    fun onRequestApplicationSelection(model: ApplicationSelectionModel, onCompletion: (Disposition<Int>) -> Unit)

    /**
     * Takes no callback, so the screen hands no answer back through this call.
     */
    fun onRequestCardRemoval(model: RemoveCardModel)

    fun onRequestDisplayNonCardPaymentMethodActionRequired(
        model: NonCardPaymentMethodActionRequiredModel,
        onCompletion: (Disposition<Unit>) -> Unit,
    )

    fun onRequestDisplayNonCardPaymentMethodsSelection(
        model: NonCardPaymentMethodSelectionModel,
        onCompletion: (Disposition<PaymentMethodType>) -> Unit,
    )

    /**
     * Answered with a value-less Disposition, like NFC collection and the non-card action screen.
     */
    fun onRequestDisplayRecoverableError(model: RecoverableErrorModel, onCompletion: (Disposition<Unit>) -> Unit)

    fun onRequestDynamicCurrencySelection(
        model: DynamicCurrencyConversionSelectionModel,
        onCompletion: (Disposition<Boolean>) -> Unit,
    )

    /**
     * Takes the prompts as a plain list and is answered with a map from FleetPromptType to a
     * String.
     */
    fun onRequestFleetPrompting(prompts: List<FleetPrompt>, onCompletion: (Disposition<Map<FleetPromptType, String>>) -> Unit)

    fun onRequestGiftCardNumberEntry(
        model: GiftCardManualEntryModel,
        onCompletion: (Disposition<GiftCardNumberManualEntryResult>) -> Unit,
    )

    fun onRequestGiftCardPinEntry(model: GiftCardManualEntryModel, onCompletion: (Disposition<GiftCardPinEntryResult>) -> Unit)

    fun onRequestInstallmentSelection(
        model: InstallmentSelectionModel,
        onCompletion: (Disposition<InstallmentPlanSelectionResult>) -> Unit,
    )

    fun onRequestManualEntry(model: ManualEntryModel, onCompletion: (Disposition<ManualEntryResult>) -> Unit)

    /**
     * Takes only whether to show a cancel button, and its answer carries no value beyond the
     * Disposition itself.
     */
    fun onRequestNfcCollection(showCancelButton: Boolean, onCompletion: (Disposition<Unit>) -> Unit)

    fun onRequestPaymentMethodCollection(model: CollectionModel, onCompletion: (Disposition<PaymentMethodCollectionResult>) -> Unit)

    fun onRequestPaymentMethodConfirmation(
        model: PaymentConfirmationModel,
        onCompletion: (Disposition<PaymentConfirmationResult>) -> Unit,
    )

    /**
     * Unlike the other requests, it takes onCancelation rather than onCompletion, and its
     * Disposition carries no value, so the PIN never comes back through this call.
     */
    fun onRequestPinEntry(model: PinEntryModel, onCancelation: (Disposition<Unit>) -> Unit)

    fun onRequestProduceAudioTone(audioAlertType: AudioAlertType)

    /**
     * Takes the base amount and the surcharge as separate amounts, plus an optional notice,
     * instead of one model.
     */
    fun onRequestSurchargeConsent(
        amount: Amount,
        amountSurcharge: Amount,
        consentNotice: String?,
        onCompletion: (Disposition<SurchargeConsentResult>) -> Unit,
    )

    fun onRequestTippingSelection(model: TippingSelectionModel, onCompletion: (Disposition<TippingSelectionResult>) -> Unit)

    /**
     * Named without the on prefix, but it works like the other requests: a model goes in, and a
     * Disposition of DonationResult comes back through the callback.
     */
    fun requestDonationCollection(model: DonationCollectionModel, onCompletion: (Disposition<DonationResult>) -> Unit)
}
