package com.stripe.transaction

/**
 * Holds the current [ChargeAttempt] and tells the reader's listener of each change.
 */
class ChargeAttemptManager {
    @Volatile
    private var listener: ChargeAttemptListener? = null

    var chargeAttempt: ChargeAttempt? = null
        set(value) {
            field = value
            listener?.onChargeAttemptChanged(value)
        }

    /** The reader that hears of later changes. */
    fun setChargeAttemptListener(listener: ChargeAttemptListener) {
        this.listener = listener
    }
}
