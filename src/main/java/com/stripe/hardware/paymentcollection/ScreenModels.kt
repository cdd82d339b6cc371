package com.stripe.hardware.paymentcollection

/** The screen of a payment method collection request. */
class CollectionModel

/** The screen of a recoverable error, with a retry. */
class RecoverableErrorModel

/** The PIN entry screen. */
class PinEntryModel

/** The screen where the cardholder picks the card application. */
class ApplicationSelectionModel

/** The screen where the cardholder picks the account type. */
class AccountTypeSelectionModel
