package com.stripe.bbpos.sdk

/** The outcome of waiting for a card. */
class CheckCardResult {
    /** What was found; no caller names a kind yet. */
    enum class Type
}
