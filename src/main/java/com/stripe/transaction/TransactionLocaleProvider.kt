package com.stripe.transaction

/**
 * Gives the language tag of the current transaction's locale.
 */
interface TransactionLocaleProvider {
    val transactionLanguageTag: String
}
