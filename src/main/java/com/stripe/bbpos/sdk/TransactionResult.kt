package com.stripe.bbpos.sdk

/** The reader's outcome of a transaction. */
class TransactionResult {
    /** How the transaction ended; no caller names a kind yet. */
    enum class Type
}
