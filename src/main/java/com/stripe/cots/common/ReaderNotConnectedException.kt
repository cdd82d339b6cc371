package com.stripe.cots.common

/**
 * The tap-to-pay service is not bound, so a request can't be sent.
 */
class ReaderNotConnectedException : Exception("Tap to Pay service not connected")
