package com.stripe.paymentcollection

/**
 * Why the cardholder ended a transaction before the reader finished it.
 */
enum class EarlyTransactionAbortReason {
    PIN_ENTRY_CANCELED,
    PIN_ENTRY_TIMED_OUT,
}
