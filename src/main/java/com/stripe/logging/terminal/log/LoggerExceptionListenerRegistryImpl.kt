package com.stripe.logging.terminal.log

import com.stripe.loggingmodels.LoggerExceptionListener

/**
 * Tells every registered listener about an exception the logging code caught.
 */
class LoggerExceptionListenerRegistryImpl(
    private val listeners: Set<LoggerExceptionListener>,
) : LoggerExceptionListener {
    override fun onException(throwable: Throwable) {
        listeners.forEach { it.onException(throwable) }
    }
}
