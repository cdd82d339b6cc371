package com.stripe.cots.pin

/**
 * Building the secure PIN block failed.
 */
class SecurePinException : Exception()
