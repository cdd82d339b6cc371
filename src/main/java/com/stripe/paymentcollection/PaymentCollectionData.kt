package com.stripe.paymentcollection

import com.stripe.currency.Amount
import com.stripe.giftcards.GiftCardBrand
import com.stripe.giftcards.GiftCardOperationResult
import com.stripe.giftcards.GiftCardOperationType
import com.stripe.hardware.emv.AccountType
import com.stripe.hardware.emv.Application
import com.stripe.hardware.emv.IntermediateTransactionError
import com.stripe.hardware.emv.TransactionResult
import com.stripe.hardware.magstripe.MagStripeReadResult
import com.stripe.hardware.paymentcollection.CardChoiceSelectionStatus
import com.stripe.hardware.paymentcollection.ContactCardSlotState
import com.stripe.hardware.paymentcollection.PaymentCollectionResultType
import com.stripe.hardware.paymentcollection.PinEntryRetryReason
import com.stripe.hardware.paymentcollection.PinEntryStatus
import com.stripe.hardware.nfc.NfcDetectCardData
import com.stripe.hardware.paymentcollection.TransactionType
import com.stripe.paymentcollection.donation.DonationState
import com.stripe.paymentcollection.fleet.FleetPromptingStatus
import com.stripe.paymentcollection.surchargeconsent.SurchargeConfirmData
import com.stripe.paymentcollection.tipping.TippingState
import com.stripe.stripeterminal.external.models.PaymentMethodType
import com.stripe.transaction.ChargeAttempt
import com.stripe.transaction.PaymentCollectionDeviceCapability

// GIROCARD errors which are not retryable.
internal val GIROCARD_NON_RETRIABLE_ERRORS = setOf(
    IntermediateTransactionError.CARD_NOT_READABLE,
    IntermediateTransactionError.SYSTEM_MALFUNCTION,
    IntermediateTransactionError.CARD_ERROR,
    IntermediateTransactionError.INVALID_CARD,
    IntermediateTransactionError.INVALID_CARD_NUMBER
)

/**
 * The data a payment collection carries from state to state; each state handler reads it and
 * updates it through the coordinator.
 *
 * @property deviceCapability what the device running the collection can do
 * @property amount the amount to collect
 * @property confirmedCollection the POS confirmed the collection
 * @property isPreDipEnabled the card may be presented before the POS starts the collection
 * @property onlineAuthorizationData the TLV blob the reader hands over for online authorisation
 * @property chargeAttempt the result of charging the collected payment method
 * @property completedAttempt how a collection that charges nothing ended
 * @property pinEntryRetryReason why the PIN is asked for again, while it is
 * @property collectionResultType how the collection ended; NOT_FINISHED while it runs
 * @property pinEntryDisplayAmount the amount the PIN entry screen shows, when not [amount]
 */
data class PaymentCollectionData internal constructor(
    val deviceCapability: PaymentCollectionDeviceCapability,
    val amount: Amount,
    val transactionType: TransactionType = TransactionType.CHARGE,
    val baseAmount: Amount? = null,
    val tipAmount: Amount? = null,
    val selectedLanguage: String? = null,
    val applicationLabel: String? = null,
    val enableCustomerCancellation: Boolean = false,
    val confirmedCollection: Boolean = false,
    val isPreDipEnabled: Boolean = false,
    val isGirocardTransaction: Boolean = false,
    val sposGirocardEnabled: Boolean = false,
    val isCancelled: Boolean = false,
    val cancelReason: CancelReason? = null,
    val userPaymentConfirmationStatus: UserPaymentConfirmationStatus = UserPaymentConfirmationStatus.NotRequested,
    val dynamicCurrencyConversionSelectionStatus: DynamicCurrencyConversionSelectionStatus =
        DynamicCurrencyConversionSelectionStatus.NotRequested,
    internal val donationState: DonationState = DonationState.Ineligible,
    internal val tippingState: TippingState = TippingState.Ineligible,
    internal val installmentSelectionStatus: InstallmentSelectionStatus = InstallmentSelectionStatus.NotEnabled,
    val surchargeConfirmData: SurchargeConfirmData? = null,
    internal val fleetPromptingStatus: FleetPromptingStatus = FleetPromptingStatus.NotRequired,
    val onlineAuthorizationData: String? = null,
    val chargeAttempt: ChargeAttempt? = null,
    val completedAttempt: ChargeAttempt.CompletedAttempt? = null,
    val nfcDetectCardData: NfcDetectCardData? = null,
    val giftCardOperationType: GiftCardOperationType? = null,
    val giftCardBrand: GiftCardBrand? = null,
    val giftCardOperationResult: GiftCardOperationResult? = null,
    val interfaceResetRequired: Boolean = false,
    val cardSlotState: ContactCardSlotState = ContactCardSlotState.EMPTY,
    val isWaitingForCard: Boolean = false,
    val isIccCardRemoved: Boolean = false,
    val isCardRepresentationRequired: Boolean = false,
    val hardwareTransactionResult: TransactionResult.Result? = null,
    val badCardRead: Boolean = false,
    val isDeclined: Boolean = false,
    val isTimedOut: Boolean = false,
    val magStripeReadResult: MagStripeReadResult? = null,
    val applicationList: List<Application> = emptyList(),
    val failedApplications: List<Application> = emptyList(),
    val selectedApplicationIndex: Int? = null,
    val applicationReselectionFromPinEntryEnabled: Boolean = false,
    val cardChoiceSelectionStatus: CardChoiceSelectionStatus = CardChoiceSelectionStatus.NotRequested,
    val pinEntryStatus: PinEntryStatus = PinEntryStatus.NotRequested,
    val pinEntryRetryReason: PinEntryRetryReason? = null,
    val pinAsterisks: Int = 0,
    val pinEntryDisplayAmount: Amount? = null,
    val shouldAutoSelectApplication: Boolean = false,
    val shouldAutoSelectAccount: Boolean = false,
    val selectedAccountType: AccountType? = null,
    val sposCartesBancairesEnabled: Boolean = false,
    val selectedNonCardPaymentMethod: PaymentMethodType? = null,
    val collectionResultType: PaymentCollectionResultType = PaymentCollectionResultType.NOT_FINISHED,
)
