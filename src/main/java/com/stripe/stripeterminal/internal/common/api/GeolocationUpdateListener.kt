package com.stripe.stripeterminal.internal.common.api

/**
 * Follows the device's location while the SDK talks to readers, so requests carry where they
 * were made.
 */
interface GeolocationUpdateListener {
    fun startListening()
}
