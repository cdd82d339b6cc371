package com.stripe.transaction.coordinator

/**
 * Hears what the customer or the merchant does on a transaction screen.
 */
fun interface TransactionUserActionListener {
    fun onTransactionUserAction(action: TransactionUserAction)
}
