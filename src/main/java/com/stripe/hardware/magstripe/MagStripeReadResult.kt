package com.stripe.hardware.magstripe

/** The outcome of a magstripe read. */
sealed class MagStripeReadResult

/** A good swipe, with the encrypted PIN block once the PIN is entered. */
data class MagStripeReadSuccess(
    val encryptedPinBlock: String? = null,
    val encryptedPinBlockKsn: String? = null,
) : MagStripeReadResult()
