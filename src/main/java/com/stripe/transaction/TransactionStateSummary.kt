/*
 * Each subclass is one screen a transaction can show, carrying only the data that screen needs,
 * while the data objects stand for screens that need no data. These values go to
 * SummaryStateUpdater.update, which publishes them or holds them back while an earlier summary
 * stays on screen. Because the subclasses are data classes and data objects, two states with equal
 * fields compare equal. LegacySummaryStateUpdater relies on this when it compares a held state
 * with Empty.
 */
package com.stripe.transaction

import com.stripe.currency.Amount
import com.stripe.giftcards.GiftCardManualEntryModel
import com.stripe.giftcards.GiftCardOperationFailureReason
import com.stripe.giftcards.GiftCardOperationType
import com.stripe.hardware.dcc.DynamicCurrencyConversionSelectionModel
import com.stripe.hardware.donations.DonationCollectionModel
import com.stripe.hardware.emv.FleetPrompt
import com.stripe.hardware.installments.InstallmentSelectionModel
import com.stripe.hardware.manualentry.ConfirmDetailsModel
import com.stripe.hardware.manualentry.CvvModel
import com.stripe.hardware.manualentry.ExpiryDateModel
import com.stripe.hardware.manualentry.PanEntryModel
import com.stripe.hardware.manualentry.ZipCodeEntryModel
import com.stripe.hardware.paymentcollection.AccountTypeSelectionModel
import com.stripe.hardware.paymentcollection.ApplicationSelectionModel
import com.stripe.hardware.paymentcollection.CollectionModel
import com.stripe.hardware.paymentcollection.PaymentCollectionTimeoutResultDetails
import com.stripe.hardware.paymentcollection.PaymentConfirmationModel
import com.stripe.hardware.paymentcollection.PinEntryModel
import com.stripe.hardware.paymentcollection.RecoverableErrorModel
import com.stripe.hardware.paymentcollection.RemoveCardModel
import com.stripe.hardware.paymentcollection.TransactionType
import com.stripe.hardware.paymentcollection.UnrecoverableErrorModel
import com.stripe.hardware.qr.NonCardPaymentMethodActionRequiredModel
import com.stripe.hardware.qr.NonCardPaymentMethodSelectionModel
import com.stripe.hardware.surchargeconsent.SurchargeConsentModel
import com.stripe.hardware.tipping.TippingSelectionModel
import com.stripe.stripeterminal.external.models.PaymentMethodType

/**
 * The screen a transaction shows now, with what that screen needs.
 */
sealed class TransactionStateSummary {
    /**
     * Empty is the screen with nothing on it; isPendingTransitionToEmpty in
     * LegacySummaryStateUpdater is true when this is the state waiting for a hold to end.
     */
    data object Empty : TransactionStateSummary()
    data object Cancelled : TransactionStateSummary()
    data object DonationCollected : TransactionStateSummary()
    data object GiftCardProcessing : TransactionStateSummary()

    /**
     * Apart from the transaction type, every field may be null, so a screen built from this state
     * has to cope with a missing language, amount or application label.
     */
    data class Processing(
        val transactionType: TransactionType,
        val language: String?,
        val amount: Amount?,
        val applicationLabel: String?,
    ) : TransactionStateSummary()

    /**
     * Wraps the ChargeAttempt with the flag shouldShowSummary and with pendingPaymentCompletion;
     * pendingPaymentType is nullable, so the state may name no pending payment type.
     */
    data class ChargeSummary(
        val chargeAttempt: ChargeAttempt,
        val shouldShowSummary: Boolean,
        val pendingPaymentType: PaymentMethodType?,
        val pendingPaymentCompletion: Boolean,
        val applicationLabel: String?,
    ) : TransactionStateSummary()

    /**
     * Carries only the details that came with the collection timeout.
     */
    data class Timeout(val timeoutResultDetails: PaymentCollectionTimeoutResultDetails) : TransactionStateSummary()
    /**
     * Internal, so only code in this module can create this state or name it in a match.
     */
    internal data class UnrecoverableError(val model: UnrecoverableErrorModel) : TransactionStateSummary()
    data class RecoverableError(val model: RecoverableErrorModel) : TransactionStateSummary()

    /**
     * remainingBalance is nullable, so a failure can come without any balance to show.
     */
    data class GiftCardOperationFailure(
        val operationType: GiftCardOperationType,
        val reason: GiftCardOperationFailureReason,
        val remainingBalance: Amount?,
    ) : TransactionStateSummary()

    /**
     * Gift card number entry and PIN entry share GiftCardManualEntryModel, so the subclass, not
     * the model, tells which of the two is being entered.
     */
    data class GiftCardNumberEntry(val model: GiftCardManualEntryModel) : TransactionStateSummary()
    data class GiftCardPinEntry(val model: GiftCardManualEntryModel) : TransactionStateSummary()
    /**
     * Holds only the payment method type, not a model.
     */
    data class NonCardPaymentMethodLoading(val paymentMethodType: PaymentMethodType) : TransactionStateSummary()
    data class NonCardPaymentMethodsSelection(val model: NonCardPaymentMethodSelectionModel) : TransactionStateSummary()
    data class NonCardPaymentMethodActionRequired(val model: NonCardPaymentMethodActionRequiredModel) : TransactionStateSummary()
    data class Collect(val model: CollectionModel) : TransactionStateSummary()
    /**
     * Its only data is whether the cancel button is shown.
     */
    data class NfcDataCollection(val showCancelButton: Boolean) : TransactionStateSummary()
    data class ApplicationSelection(val model: ApplicationSelectionModel) : TransactionStateSummary()
    data class AccountSelection(val model: AccountTypeSelectionModel) : TransactionStateSummary()
    data class Pin(val model: PinEntryModel) : TransactionStateSummary()
    /**
     * Internal like UnrecoverableError: only this module can create or match it.
     */
    internal data class PaymentConfirmation(val model: PaymentConfirmationModel) : TransactionStateSummary()
    data class RemoveCard(val model: RemoveCardModel) : TransactionStateSummary()
    data class TippingSelection(val model: TippingSelectionModel) : TransactionStateSummary()
    /**
     * Unlike most of its siblings, its field is named surchargeConsentModel rather than model.
     */
    data class SurchargeConsent(val surchargeConsentModel: SurchargeConsentModel) : TransactionStateSummary()
    data class DynamicCurrencyConversionSelection(val model: DynamicCurrencyConversionSelectionModel) : TransactionStateSummary()
    data class InstallmentSelection(val model: InstallmentSelectionModel) : TransactionStateSummary()
    /**
     * Holds a list of FleetPrompt rather than one model, so a single state can carry several
     * prompts.
     */
    data class FleetPrompting(val prompts: List<FleetPrompt>) : TransactionStateSummary()
    data class DonationCollection(val model: DonationCollectionModel) : TransactionStateSummary()
    /**
     * The manual entry states each have their own model type, one screen each for the PAN, expiry
     * date, CVV, ZIP code and confirming the details.
     */
    data class ManualEntryPan(val model: PanEntryModel) : TransactionStateSummary()
    data class ManualEntryExpiryDate(val model: ExpiryDateModel) : TransactionStateSummary()
    data class ManualEntryCvv(val model: CvvModel) : TransactionStateSummary()
    data class ManualEntryZipCode(val model: ZipCodeEntryModel) : TransactionStateSummary()
    data class ManualEntryConfirmDetails(val model: ConfirmDetailsModel) : TransactionStateSummary()
}
