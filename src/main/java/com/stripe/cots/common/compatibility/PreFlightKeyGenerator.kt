package com.stripe.cots.common.compatibility

/**
 * Generates the key whose creation shows the device's keystore is fit for tap to pay.
 */
interface PreFlightKeyGenerator {
    suspend fun generatePreFlightKey(): PreFlightResult
}
