package com.stripe.cots.common

/**
 * The tap-to-pay service refused a request because the application is debuggable.
 */
class DebuggableException(message: String? = null) : Exception(message)
