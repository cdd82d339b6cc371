/*
 * Asks the connected reader for its signal-strength (RSSI) info as an internal operation, opening
 * a trace before any check and closing it with either the reading or the error. run checks
 * connection status first, then payment status, and only then calls the adapter. Each failure is
 * passed to onFailure before the trace ends, so listeners hear of it before the log closes.
 */
package com.stripe.stripeterminal.internal.common.terminalsession.polling

import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.stripeterminal.external.models.ConnectionStatus
import com.stripe.stripeterminal.external.models.PaymentStatus
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.Adapter
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.terminalsession.InternalOperation
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalSessionRepository

internal class ReaderRssiInfoPollingOperation(
    override val repository: TerminalSessionRepository,
    override val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
    private val statusManager: TerminalStatusManager,
    private val adapter: Adapter,
) : InternalOperation(logger, repository) {
    override fun run() {
        logger.startOperation(ReaderRssiInfoPollingTrace.Request, RSSI_POLLING_OPERATION)
        when {
            // Connection is checked first, so a disconnected reader reports
            // NOT_CONNECTED_TO_READER even if the payment status is also not READY.
            statusManager.connectionStatus != ConnectionStatus.CONNECTED ->
                TerminalException(
                    TerminalErrorCode.NOT_CONNECTED_TO_READER,
                    "Not connected to a reader to poll for RSSI."
                ).let {
                    onFailure(it)
                    logger.endOperation(ApplicationTraceResult.failure(it), RSSI_POLLING_OPERATION)
                }

            // Any status other than READY gives READER_BUSY, with the current status named in the
            // message.
            statusManager.paymentStatus != PaymentStatus.READY ->
                TerminalException(
                    TerminalErrorCode.READER_BUSY,
                    "Unable to poll RSSI because the PaymentStatus is ${statusManager.paymentStatus}"
                ).let {
                    onFailure(it)
                    logger.endOperation(ApplicationTraceResult.failure(it), RSSI_POLLING_OPERATION)
                }

            else ->
                try {
                    // Only a TerminalException from the adapter is caught, and it is reported the
                    // same way as the status failures above.
                    val rssiInfo = adapter.requestReaderRssiInfo()
                    onSuccess()
                    // The RSSI reading goes only into the trace result, because onSuccess takes no
                    // value.
                    logger.endOperation(ReaderRssiInfoPollingTrace.Result(rssiInfo), RSSI_POLLING_OPERATION)
                } catch (e: TerminalException) {
                    onFailure(e)
                    logger.endOperation(ApplicationTraceResult.failure(e), RSSI_POLLING_OPERATION)
                }
        }
    }

    private companion object {
        /**
         * The same name is passed to both startOperation and endOperation so the logger can pair
         * them.
         */
        const val RSSI_POLLING_OPERATION = "request_reader_rssi_info"
    }
}
