package com.stripe.loggingmodels

/**
 * Told about exceptions that the logging code catches instead of throwing.
 */
fun interface LoggerExceptionListener {
    fun onException(throwable: Throwable)
}
