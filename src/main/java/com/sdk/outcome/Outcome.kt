package com.sdk.outcome

/**
 * Thrown by work a step node performs to end it with an outcome rather than an error.
 */
open class Outcome(cause: Throwable? = null) : RuntimeException(cause)
