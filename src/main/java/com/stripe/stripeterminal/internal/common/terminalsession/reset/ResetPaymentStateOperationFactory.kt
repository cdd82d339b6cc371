package com.stripe.stripeterminal.internal.common.terminalsession.reset

import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalSessionRepository

/**
 * Makes the operation that ends the payment flow after a collection, each one newer than the
 * ones made before.
 */
internal class ResetPaymentStateOperationFactory(
    private val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
    private val repository: TerminalSessionRepository,
    private val statusManager: TerminalStatusManager,
    private val resetPaymentStateRepository: ResetPaymentStateRepository,
) {
    fun create() = ResetPaymentStateOperation(logger, repository, statusManager, resetPaymentStateRepository)
}
