package com.stripe.transaction

/**
 * Hears each change of the current [ChargeAttempt].
 */
fun interface ChargeAttemptListener {
    fun onChargeAttemptChanged(chargeAttempt: ChargeAttempt?)
}
