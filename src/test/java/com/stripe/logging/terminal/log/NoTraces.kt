/*
 * Gives tests a SimpleLogger over application traces in which every method returns Unit at once.
 * Log lines, errors with throwables, and trace start and end calls have no effect and need no
 * setup.
 */
package com.stripe.logging.terminal.log

import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult

/** The tests' logger where nothing is looked at: it drops every line and trace. */
object NoTraces : SimpleLogger<ApplicationTrace, ApplicationTraceResult> {
    override fun v(message: String, vararg tags: Pair<String, Any?>) = Unit
    override fun d(message: String, vararg tags: Pair<String, Any?>) = Unit
    override fun i(message: String, vararg tags: Pair<String, Any?>) = Unit
    override fun w(message: String, vararg tags: Pair<String, Any?>) = Unit
    override fun e(message: String, vararg tags: Pair<String, Any?>) = Unit
    override fun e(message: String, throwable: Throwable?, vararg tags: Pair<String, Any?>) = Unit
    override fun startOperation(trace: ApplicationTrace, identifier: String) = Unit
    override fun endOperation(result: ApplicationTraceResult, identifier: String) = Unit
}
