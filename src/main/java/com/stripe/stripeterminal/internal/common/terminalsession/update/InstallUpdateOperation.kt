/*
 * Installs a reader software update as a cancelable operation and times it with the updates health
 * logger. The execute step requires a connected reader, records its connection type as a health
 * tag, hands the update to the adapter and then reports success. Both the success and failure
 * paths end the timer with an outcome and the collected tags before handing off to the base class.
 * Cancelling forwards to the adapter's install cancellation.
 */
package com.stripe.stripeterminal.internal.common.terminalsession.update

import com.stripe.jvmcore.logging.HealthLogger
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.loggingmodels.Outcome
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.updates.EndToEndScope
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.updates.UpdatesDomain
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.models.ReaderSoftwareUpdate
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.Adapter
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.extensions.connectionType
import com.stripe.stripeterminal.internal.common.log.SdkRequest
import com.stripe.stripeterminal.internal.common.log.SdkResponse
import com.stripe.stripeterminal.internal.common.terminalsession.CancelableOperation
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalOperationExceptionHandler
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalSessionRepository
import com.stripe.transaction.CancelableOperationContext
import com.stripe.transaction.TransactionRepository

internal class InstallUpdateOperation(
    private val update: ReaderSoftwareUpdate?,
    callback: Callback,
    private val statusManager: TerminalStatusManager,
    private val adapter: Adapter,
    private val updatesHealthLogger: HealthLogger<
        UpdatesDomain,
        UpdatesDomain.Builder,
        EndToEndScope,
        EndToEndScope.Builder,
        >,
    private val transactionRepository: TransactionRepository,
    override val repository: TerminalSessionRepository,
    override val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
    override val exceptionHandler: TerminalOperationExceptionHandler,
) : CancelableOperation<Callback>(callback) {
    override val identifier = "sdk_install_update_operation"
    override val adapterType get() = adapter.adapterType()

    /**
     * Read from the transaction repository on every access rather than cached, so it follows
     * whatever context the repository currently holds.
     */
    override val cancelableOperationContext: CancelableOperationContext?
        get() {
            return transactionRepository.cancelableOperationContext
        }

    override fun sdkRequest() = SdkRequest.installUpdate()

    /**
     * Started when the operation is constructed, so the measured time includes any wait before
     * execution; it is null-checked before it is ended.
     */
    private val timer = updatesHealthLogger.startTimer { updates = it }
    /**
     * Filled during execution and sent with the timer's end on either outcome, so it may be empty
     * if execution stopped early.
     */
    private val healthMetricTags =
        mutableMapOf<String, String>()

    override fun executeIfNotCanceled() {
        val reader = statusManager.activeReader ?: throw TerminalException(
            TerminalErrorCode.NOT_CONNECTED_TO_READER,
            "No connected reader on installAvailableUpdate call"
        )
        // The tag is added only when the reader reports a connection type.
        reader.connectionType?.let { healthMetricTags["connection_type"] = it.name }

        // A null update skips the install but still falls through to success.
        update?.let { update ->
            adapter.installUpdate(update)
        }

        onSuccess(SdkResponse.success())
    }

    override fun onFailure(e: TerminalException) {
        timer?.let {
            updatesHealthLogger.endTimer(it, e.toFailureOutcome(), healthMetricTags)
        }
        super.onFailure(e)
    }

    override fun onSuccess() {
        timer?.let {
            updatesHealthLogger.endTimer(it, Outcome.Ok, healthMetricTags)
        }
        super.onSuccess()

        // The active reader is read again here, so the update is not applied if it has since
        // become null.
        update?.let {
            statusManager.activeReader?.update(it)
        }
        callback.onSuccess()
    }

    override fun startCancel(callback: Callback) {
        // Base cancellation runs before the adapter is told to stop installing.
        super.startCancel(callback)
        adapter.cancelInstallUpdate()
    }
}
