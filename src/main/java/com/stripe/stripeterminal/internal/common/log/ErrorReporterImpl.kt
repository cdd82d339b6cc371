/*
 * Forwards handled errors and flush requests to a Sentry Scopes instance, converting the flush
 * timeout to whole milliseconds.
 */
package com.stripe.stripeterminal.internal.common.log

import com.stripe.stripeterminal.io.sentry.Scopes
import kotlin.time.Duration

internal class ErrorReporterImpl(
    private val scopes: Scopes
) : ErrorReporter {
    override fun reportError(throwable: Throwable) {
        scopes.captureException(throwable)
    }

    override fun flush(timeout: Duration) {
        // Fractions are dropped, so a 1.9 ms timeout becomes 1 ms.
        scopes.flush(timeout.inWholeMilliseconds)
    }
}
