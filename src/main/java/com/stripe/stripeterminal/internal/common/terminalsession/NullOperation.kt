package com.stripe.stripeterminal.internal.common.terminalsession

import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult

/**
 * A "no-op" operation that is set as the current in-progress operation when no other
 * operation is running.
 */
internal class NullOperation(
    logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
    terminalSessionRepository: TerminalSessionRepository,
) : InternalOperation(logger, terminalSessionRepository)
