package com.stripe.hardware.paymentcollection

import com.stripe.currency.Amount
import com.stripe.hardware.ReaderInterface
import com.stripe.hardware.emv.AccountType
import com.stripe.hardware.emv.Application
import com.stripe.stripeterminal.external.models.PaymentMethodType

/**
 * The screen of a payment method collection request.
 *
 * @property baseAmount the amount before tip, when a tip was added
 * @property recoverableError the error to tell the customer of before the card is presented again
 * @property supportedReaderInterfaces the interfaces the customer may present the card through
 * @property isWaitingForCard the reader is ready and waiting for the card
 * @property nonCardPaymentMethods the other payment methods the customer may pick instead
 * @property isCardRepresentationRequired the card was lost and must be presented again
 * @property allowCardInsertionOnMagstripeOnly insertion stays allowed when only the magstripe is listed
 */
data class CollectionModel(
    val transactionType: TransactionType,
    val amount: Amount,
    val baseAmount: Amount?,
    val recoverableError: RecoverableError?,
    val supportedReaderInterfaces: Set<ReaderInterface>,
    val cardSlotState: ContactCardSlotState,
    val enableCustomerCancellation: Boolean,
    val isWaitingForCard: Boolean,
    val selectedLanguage: String?,
    val nonCardPaymentMethods: List<PaymentMethodType>,
    val isCardRepresentationRequired: Boolean,
    val tipAmount: Amount?,
    val isPreDipEnabled: Boolean,
    val allowCardInsertionOnMagstripeOnly: Boolean = false,
)

/** The screen of a recoverable error, with a retry. */
class RecoverableErrorModel

/**
 * The PIN entry screen.
 *
 * @property pinAsterisks how many digits the cardholder has entered
 * @property pinEntryRetryReason why the PIN is asked for again, if it is
 * @property preferredAmount the amount to show instead of [amount], if any
 */
data class PinEntryModel(
    val amount: Amount,
    val pinAsterisks: Int,
    val language: String?,
    val pinEntryRetryReason: PinEntryRetryReason?,
    val customerCancellationAllowed: Boolean,
    val accessibilityData: PinEntryAccessibilityData,
    val pinSound: PinSound,
    val applicationName: String?,
    val preferredAmount: Amount?,
)

/**
 * What changed on the PIN entry screen since it was last shown, for screen readers to announce.
 *
 * @property previousPinAsterisks the digit count shown before; null when the screen is new
 */
data class PinEntryAccessibilityData(
    val pinAsterisks: Int,
    val previousPinAsterisks: Int?,
)

/**
 * The screen where the cardholder picks the card application.
 *
 * @property applications the card's applications, in the reader's order; the answer is an index
 */
data class ApplicationSelectionModel(
    val amount: Amount,
    val applications: List<Application>,
    val language: String?,
)

/** The screen where the cardholder picks the account type. */
data class AccountTypeSelectionModel(
    val amount: Amount,
    val accountTypes: List<AccountType>,
    val language: String?,
)
