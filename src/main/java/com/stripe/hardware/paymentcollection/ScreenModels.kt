package com.stripe.hardware.paymentcollection

import com.stripe.currency.Amount

/** The screen of a payment method collection request. */
class CollectionModel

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

/** The screen where the cardholder picks the card application. */
class ApplicationSelectionModel

/** The screen where the cardholder picks the account type. */
class AccountTypeSelectionModel
