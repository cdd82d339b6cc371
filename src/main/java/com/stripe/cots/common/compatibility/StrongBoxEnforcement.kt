package com.stripe.cots.common.compatibility

/**
 * Decides whether the pre-flight key must live in StrongBox on this device.
 */
interface StrongBoxEnforcement {
    fun requiresStrongBox(): Boolean
}
