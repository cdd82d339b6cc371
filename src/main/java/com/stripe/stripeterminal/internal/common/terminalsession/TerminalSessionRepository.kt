package com.stripe.stripeterminal.internal.common.terminalsession

import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.stripeterminal.external.models.ProcessRefundParameters

/**
 * The state of the Terminal's session that outlives a single operation.
 */
internal class TerminalSessionRepository(
    private val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
) {
    /** The operation that runs now; the null operation when none does. */
    @Volatile
    var operationInProgress: TerminalRunnable = nullOperation()

    /** The parameters of the last refund collected, until an operation succeeds. */
    @Volatile
    var previousRefundParams: ProcessRefundParameters? = null

    fun nullOperation(): NullOperation = NullOperation(logger, this)
}
