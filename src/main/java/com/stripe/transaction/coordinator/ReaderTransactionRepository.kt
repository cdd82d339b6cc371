package com.stripe.transaction.coordinator

/**
 * The reader-side record of the running transaction, told when it was cancelled or timed out.
 */
interface ReaderTransactionRepository {
    fun onCancelled()

    fun onTimeout()
}
