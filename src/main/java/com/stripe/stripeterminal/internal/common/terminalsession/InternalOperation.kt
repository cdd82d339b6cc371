package com.stripe.stripeterminal.internal.common.terminalsession

import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult

/**
 * An operation that is run by the SDK itself and reports to no external callback.
 */
internal abstract class InternalOperation(
    override val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
    override val repository: TerminalSessionRepository,
) : Operation() {
    /**
     * Hook for subclasses that need to clean up when canceled. Does nothing by default.
     */
    open fun cancel() {}
}
