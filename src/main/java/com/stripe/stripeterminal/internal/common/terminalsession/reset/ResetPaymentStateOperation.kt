/*
 * Ends the payment flow on run, but only if this operation is still the most recently scheduled
 * reset. Its trace records whether it skipped and the payment status before and after.
 */
package com.stripe.stripeterminal.internal.common.terminalsession.reset

import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.terminalsession.InternalOperation
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalSessionRepository

internal class ResetPaymentStateOperation(
    override val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
    override val repository: TerminalSessionRepository,
    private val statusManager: TerminalStatusManager,
    private val resetPaymentStateRepository: ResetPaymentStateRepository,
) : InternalOperation(logger, repository) {
    /**
     * The id is claimed when the operation is built, not when it runs. If resets A and B are built
     * before either runs, A sees B's id as latest and skips, and only B ends the flow.
     */
    private val id = resetPaymentStateRepository.getAndSetLatestResetJobId()

    override fun run() {
        logger.startOperation(ResetPaymentStateTrace.Request, RESET_PAYMENT_STATE)
        super.run()

        val old = statusManager.paymentStatus
        // Only the most recently scheduled reset actually ends the payment flow
        val skipped = id != resetPaymentStateRepository.latestResetJobId
        if (!skipped) {
            logger.d("ResetPaymentStateOperation: Resetting payment state.") //pii-safe
            statusManager.endPaymentFlow()
        }
        // When the reset is skipped, old and new usually match, which the trace shows.
        val new = statusManager.paymentStatus

        // Success is reported for skipped resets too, since skipping is an expected result.
        onSuccess()
        logger.endOperation(ResetPaymentStateTrace.Result(skipped, old, new), RESET_PAYMENT_STATE)
    }

    private companion object {
        const val RESET_PAYMENT_STATE = "reset_payment_state"
    }
}
