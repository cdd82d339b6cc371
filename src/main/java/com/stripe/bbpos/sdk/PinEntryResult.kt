package com.stripe.bbpos.sdk

/** The outcome of PIN entry on the reader. */
class PinEntryResult {
    /** How PIN entry ended; no caller names a kind yet. */
    enum class Type
}
