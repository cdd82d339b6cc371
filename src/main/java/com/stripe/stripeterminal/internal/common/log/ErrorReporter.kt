package com.stripe.stripeterminal.internal.common.log

import kotlin.time.Duration

/**
 * Sink for handled errors; flush bounds how long sending queued reports may block.
 */
internal interface ErrorReporter {
    /**
     * Flushes the error reporting queue with a timeout.
     * @param timeout The timeout to flush the error reporting queues.
     */
    fun flush(timeout: Duration)

    /**
     * Reports handled error to Sentry.
     */
    fun reportError(throwable: Throwable)
}
