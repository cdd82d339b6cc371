/*
 * Reconnects a reader after a disconnect, retrying the whole reconnect up to a fixed number of
 * times. executeIfNotCanceled reports the reconnecting status, blocks on a coroutine retry loop,
 * and then either reports success or throws the failure. Each attempt asks the adapter to
 * reconnect, marks the state as post-processing, runs mPOS update handling, and then waits
 * briefly. During that wait a concurrent notifyReaderDisconnected can flip the state to
 * DisconnectedDuringProcessing, which makes the loop try again. The atomic reconnectionState is
 * shared by the retry loop, notifyReaderDisconnected, startCancel and isComplete, and cancellation
 * is honoured only while the adapter-level reconnect is still running.
 */
package com.stripe.stripeterminal.internal.common.terminalsession.connect

import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.models.DisconnectReason
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.Adapter
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.adapter.connection.DisconnectReasonRepository
import com.stripe.stripeterminal.internal.common.enum_.AdapterType
import com.stripe.stripeterminal.internal.common.enum_.InternalDisconnectReason
import com.stripe.stripeterminal.internal.common.extensions.DeviceTypeExtensions.isMposDevice
import com.stripe.stripeterminal.internal.common.extensions.DeviceTypeExtensions.isShopifyDevice
import com.stripe.stripeterminal.internal.common.log.SdkRequest
import com.stripe.stripeterminal.internal.common.log.SdkResponse
import com.stripe.stripeterminal.internal.common.terminalsession.CancelableOperation
import com.stripe.stripeterminal.internal.common.terminalsession.ReaderSession
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalOperationExceptionHandler
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalSessionRepository
import com.stripe.stripeterminal.internal.common.terminalsession.cancelable
import com.stripe.stripeterminal.kotlinx.atomicfu.AtomicRef
import com.stripe.stripeterminal.kotlinx.atomicfu.atomic
import com.stripe.transaction.CancelableOperationContext
import com.stripe.transaction.TransactionRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking

/**
 * One instance drives one reconnection. The callback is completed through onSuccess, onFailure or
 * the cancel paths inherited from CancelableOperation.
 */
internal class ReconnectReaderOperation(
    private val reader: Reader,
    private val disconnectReason: DisconnectReason,
    private val internalDisconnectReason: InternalDisconnectReason?,
    private val statusManager: TerminalStatusManager,
    private val adapter: Adapter,
    private val transactionRepository: TransactionRepository,
    private val readerSession: ReaderSession,
    private val disconnectReasonRepository: DisconnectReasonRepository,
    override val exceptionHandler: TerminalOperationExceptionHandler,
    override val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
    override val repository: TerminalSessionRepository,
    callback: Callback,
) : CancelableOperation<Callback>(callback) {

    // State machine for retry logic
    sealed interface ReconnectionAttemptState {
        /**
         * Set at the start of every attempt and held until adapter.reconnectReader returns. This
         * is the only state in which startCancel cancels and in which notifyReaderDisconnected
         * records nothing.
         */
        object AdapterReconnection : ReconnectionAttemptState // Initial connection attempt
        /**
         * Written only by notifyReaderDisconnected, and only when the state was
         * PostReconnectionProcessing. The retry loop treats it as a signal to try again.
         */
        data class DisconnectedDuringProcessing(
            val reason: DisconnectReason,
        ) : ReconnectionAttemptState // Disconnected during post-processing
        /**
         * Set by performReconnectionAttempt right after the adapter reconnect returns, before any
         * update handling.
         */
        object PostReconnectionProcessing : ReconnectionAttemptState // Post-connection checks and setup
        /**
         * Terminal state written by the retry loop just before it returns. isComplete reports true
         * for it.
         */
        data class Failed(val exception: TerminalException) : ReconnectionAttemptState
        /**
         * Terminal state, written only by a successful compareAndSet from
         * PostReconnectionProcessing.
         */
        data class Succeeded(val reader: Reader) : ReconnectionAttemptState
    }

    /**
     * Atomic because it is read and written from the retry loop's coroutine and from the
     * disconnect and cancel entry points. The compareAndSet calls decide which writer wins a race.
     */
    private val reconnectionState: AtomicRef<ReconnectionAttemptState> = atomic(
        ReconnectionAttemptState.AdapterReconnection,
    )

    override val adapterType: AdapterType
        get() = adapter.adapterType()

    override val cancelableOperationContext: CancelableOperationContext?
        get() {
            return transactionRepository.cancelableOperationContext
        }

    /**
     * The reconnecting status is reported before the loop starts. runBlocking holds the calling
     * thread until the loop returns a terminal state, including the short detection delays.
     */
    override fun executeIfNotCanceled() {
        statusManager.reportReaderReconnecting(cancelable, disconnectReason, internalDisconnectReason)
        val result = runBlocking { attemptReconnectionWithRetries() }

        when (result) {
            is ReconnectionAttemptState.Succeeded -> {
                logger.d("Retry loop succeeded, reporting success")
                onSuccess(result.reader)
            }
            is ReconnectionAttemptState.Failed -> {
                logger.d("Retry loop failed, cleaning up and reporting failure")
                // The failure leaves as an exception, not as a direct onFailure call, so whatever
                // handles exceptions for this operation decides the reporting.
                throw result.exception
            }
            // Unreachable
            is ReconnectionAttemptState.AdapterReconnection,
            is ReconnectionAttemptState.DisconnectedDuringProcessing,
            is ReconnectionAttemptState.PostReconnectionProcessing,
            -> {
                // The retry loop returns only Succeeded or Failed, so these branches exist to keep
                // the when exhaustive.
                throw TerminalException(
                    TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                    "Unexpected state after retry loop: $result",
                )
            }
        }
    }

    /**
     * Runs at most MAX_RECONNECTION_ATTEMPTS iterations. Each iteration returns a terminal state,
     * or continues only when a disconnect was recorded during post-processing and attempts remain.
     */
    private suspend fun attemptReconnectionWithRetries(): ReconnectionAttemptState {
            for (attempt in 1..MAX_RECONNECTION_ATTEMPTS) {
                logger.d(
                    "Attempting reconnection",
                    "attempt" to attempt,
                    "max_attempts" to MAX_RECONNECTION_ATTEMPTS,
                    "disconnect_reason" to disconnectReason,
                )

                // Resetting the state makes startCancel usable again for the new adapter
                // reconnect. It also discards any DisconnectedDuringProcessing left over from the
                // previous attempt.
                reconnectionState.value = ReconnectionAttemptState.AdapterReconnection

                try {
                    val reconnectedReader = performReconnectionAttempt()
                    // The pause gives a disconnect that arrives just after post-processing a
                    // chance to land. Without it, a reader that drops right away would be reported
                    // as reconnected.
                    delay(INTERRUPTION_DETECTION_DELAY_MS)
                    val finalState = reconnectionState.value
                    logger.d(
                        "Checking state after reconnection attempt",
                        "attempt" to attempt,
                        "state" to finalState,
                    )
                    when (finalState) {
                        is ReconnectionAttemptState.PostReconnectionProcessing -> {
                            val successState = ReconnectionAttemptState.Succeeded(reconnectedReader)
                            // The compareAndSet stops a disconnect that arrives between the read
                            // above and this write from being overwritten by success. If it loses,
                            // the state is DisconnectedDuringProcessing and the loop moves on. On
                            // the third attempt this exits the loop and returns the fallback
                            // failure at the end.
                            if (reconnectionState.compareAndSet(
                                    ReconnectionAttemptState.PostReconnectionProcessing,
                                    successState,
                                )
                            ) {
                                logger.d("Reconnection attempt succeeded, returning success", "attempt" to attempt)
                                return successState
                            } else {
                                logger.d(
                                    "State changed during success transition, retrying",
                                    "attempt" to attempt,
                                    "new_state" to reconnectionState.value,
                                )
                            }
                        }
                        is ReconnectionAttemptState.DisconnectedDuringProcessing -> {
                            logger.d(
                                "Disconnect occurred during reconnection attempt",
                                "attempt" to attempt,
                                "disconnect_reason" to finalState.reason,
                            )
                            // With MAX_RECONNECTION_ATTEMPTS = 3, a disconnect on attempt 1 or 2
                            // falls through to another attempt, while on attempt 3 the loop
                            // returns NOT_CONNECTED_TO_READER.
                            if (attempt >= MAX_RECONNECTION_ATTEMPTS) {
                                logger.w(
                                    "Max reconnection attempts reached, failing operation",
                                    "max_attempts" to MAX_RECONNECTION_ATTEMPTS,
                                    "disconnect_reason" to finalState.reason,
                                )
                                val failureState = ReconnectionAttemptState.Failed(
                                    TerminalException(
                                        TerminalErrorCode.NOT_CONNECTED_TO_READER,
                                        "Reader disconnected during reconnection after $MAX_RECONNECTION_ATTEMPTS attempts",
                                    ),
                                )
                                reconnectionState.value = failureState
                                return failureState
                            }
                        }

                        is ReconnectionAttemptState.AdapterReconnection -> {
                            // performReconnectionAttempt always leaves PostReconnectionProcessing
                            // before returning normally, and notifyReaderDisconnected never writes
                            // this state. Seeing it here is therefore treated as an SDK error, not
                            // a retry.
                            val failureState = ReconnectionAttemptState.Failed(
                                TerminalException(
                                    TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                                    "Unexpected state: AdapterReconnection after performReconnectionAttempt",
                                ),
                            )
                            reconnectionState.value = failureState
                            return failureState
                        }

                        is ReconnectionAttemptState.Succeeded,
                        is ReconnectionAttemptState.Failed,
                        -> {
                            // Only this loop writes Succeeded or Failed, and it returns right
                            // after doing so, so finding one mid-attempt is treated as an SDK
                            // error.
                            val failureState = ReconnectionAttemptState.Failed(
                                TerminalException(
                                    TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                                    "Unexpected terminal state during retry loop: $finalState",
                                ),
                            )
                            reconnectionState.value = failureState
                            return failureState
                        }
                    }
                } catch (e: TerminalException) {
                    // When reconnecting after a reboot, wait briefly and check whether a disconnect
                    // was recorded during post-processing; if so, retry instead of failing.
                    if (!isReconnectingAfterReboot()) {
                        logger.w("Reconnection attempt failed with exception", "attempt" to attempt)
                        val failureState = ReconnectionAttemptState.Failed(e)
                        reconnectionState.value = failureState
                        return failureState
                    }
                    // Only TerminalException is caught, and here it has come from a reboot
                    // reconnect. If adapter.reconnectReader itself threw, the state is still
                    // AdapterReconnection and the check below fails with the original exception.
                    // The same happens for a post-processing failure with no recorded disconnect.
                    // Only a recorded disconnect leads to a retry.
                    delay(INTERRUPTION_DETECTION_DELAY_MS)
                    val finalState = reconnectionState.value
                    if (finalState !is ReconnectionAttemptState.DisconnectedDuringProcessing) {
                        logger.w("Reconnection attempt failed with exception", "attempt" to attempt)
                        val failureState = ReconnectionAttemptState.Failed(e)
                        reconnectionState.value = failureState
                        return failureState
                    }
                    logger.d(
                        "Post-processing threw after disconnect during reboot reconnect",
                        "attempt" to attempt,
                        "error_code" to e.errorCode,
                        "disconnect_reason" to finalState.reason,
                    )
                    // The same cap applies as on the success path: attempt 3 turns the retryable
                    // disconnect into NOT_CONNECTED_TO_READER instead of rethrowing e.
                    if (attempt >= MAX_RECONNECTION_ATTEMPTS) {
                        logger.w(
                            "Max reconnection attempts reached, failing operation",
                            "max_attempts" to MAX_RECONNECTION_ATTEMPTS,
                            "disconnect_reason" to finalState.reason,
                        )
                        val failureState = ReconnectionAttemptState.Failed(
                            TerminalException(
                                TerminalErrorCode.NOT_CONNECTED_TO_READER,
                                "Reader disconnected during reconnection after $MAX_RECONNECTION_ATTEMPTS attempts",
                            ),
                        )
                        reconnectionState.value = failureState
                        return failureState
                    }
                    // falls through to the next retry iteration
                }
            }

            // Reached only when the final iteration neither returned nor threw, for example when
            // the success compareAndSet lost on the last attempt.
            return ReconnectionAttemptState.Failed(
                TerminalException(
                    TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                    "Unexpected: exited retry loop without returning",
                ),
            ).also {
                reconnectionState.value = it
            }
    }

    /**
     * True only for REBOOT_REQUESTED and SECURITY_REBOOT. It decides both whether updates are
     * checked after reconnecting and whether a post-processing exception can be retried.
     */
    private fun isReconnectingAfterReboot(): Boolean = this.disconnectReason in
        setOf(DisconnectReason.REBOOT_REQUESTED, DisconnectReason.SECURITY_REBOOT)

    private fun performReconnectionAttempt(): Reader {
        // Blocking adapter call. Any exception it throws propagates with the state still
        // AdapterReconnection.
        val reconnectedReader = adapter.reconnectReader(reader)

        // The state is set only after the adapter returns, so disconnects during the adapter
        // reconnect are ignored and later cancel requests are refused.
        reconnectionState.value = ReconnectionAttemptState.PostReconnectionProcessing

        // Readers that are not mPOS skip all post-processing and are returned as the adapter gave
        // them.
        if (reconnectedReader.deviceType.isMposDevice) {
            // A session is started only for Shopify devices that are not simulated.
            if (reconnectedReader.deviceType.isShopifyDevice && !reconnectedReader.isSimulated) {
                adapter.startSession(reconnectedReader)
            }
            // After a reboot, check for updates; otherwise carry over the previously known update
            if (isReconnectingAfterReboot()) {
                // Fail early if a disconnect was already recorded during post-processing
                if (reconnectionState.value is ReconnectionAttemptState.DisconnectedDuringProcessing) {
                    // The error code comes from the adapter. Throwing here before the update check
                    // lets the catch block treat it as a retryable reboot disconnect.
                    throw TerminalException(
                        adapter.disconnectedDuringReconnectErrorCode(),
                        "Reader disconnected before post-reconnection update check started",
                    )
                }
                readerSession.handleMposDeviceUpdates(reconnectedReader)
            } else {
                // Without a reboot, the update known on the original reader is copied over. A null
                // leaves whatever the reconnected reader already has.
                val availableUpdate = reader.availableUpdate
                if (availableUpdate != null) {
                    reconnectedReader.availableUpdate = availableUpdate
                }
            }
        }

        return reconnectedReader
    }

    /**
     * The compareAndSet records only the first disconnect during post-processing. A second call
     * finds DisconnectedDuringProcessing, not PostReconnectionProcessing, so it is logged and
     * ignored. Disconnects during the adapter reconnect or after a terminal state are ignored the
     * same way.
     */
    internal fun notifyReaderDisconnected(reason: DisconnectReason) {
        val success = reconnectionState.compareAndSet(
            ReconnectionAttemptState.PostReconnectionProcessing,
            ReconnectionAttemptState.DisconnectedDuringProcessing(reason),
        )

        if (success) {
            logger.d(
                "Reader disconnected during post-reconnection processing",
                "current_disconnect" to reason,
                "original_disconnect" to disconnectReason,
            )
        } else {
            logger.d(
                "Ignoring disconnect - adapter reconnection not yet complete",
                "disconnect_reason" to reason,
                "current_state" to reconnectionState.value,
            )
        }
    }

    /**
     * The reader is disconnected first, using the consumed stored reason. The reconnect-failed
     * status is reported in that call's completion lambda. The base failure handling runs last.
     */
    override fun onFailure(e: TerminalException) {
        logger.w(
            "ReconnectReaderOperation.onFailure called",
            "error_code" to e.errorCode,
            "error_message" to e.errorMessage,
            "current_state" to reconnectionState.value,
            "original_disconnect_reason" to disconnectReason,
        )
        readerSession.emergencyDisconnectReader(disconnectReasonRepository.consumeDisconnectReason()) {
            statusManager.reportReaderReconnectFailed(disconnectReason, internalDisconnectReason)
        }
        super.onFailure(e)
    }

    /**
     * Statuses are reported and simulated offline mode is synced before the base success handling,
     * and then the callback is completed directly.
     */
    fun onSuccess(reader: Reader) {
        statusManager.reportReaderReconnected(disconnectReason, internalDisconnectReason)
        readerSession.synchronizeSimulatedOfflineMode(reader)
        super.onSuccess(SdkResponse.success(reader))
        callback.onSuccess()
    }

    override fun sdkRequest(): SdkRequest {
        return SdkRequest.reconnectReader(reader)
    }

    /**
     * The base cancel handling runs first. After that the current state decides the outcome: only
     * AdapterReconnection cancels the adapter call. Every other state, and any TerminalException
     * from the adapter cancel, ends in onCancelFailure.
     */
    override fun startCancel(callback: Callback) {
        super.startCancel(callback)
        try {
            val currentState = reconnectionState.value
            when (currentState) {
                is ReconnectionAttemptState.AdapterReconnection -> {
                    // We can only cancel during adapter-level reconnection, not during retry logic
                    adapter.cancelReconnectReader()
                    onCancelSuccess()
                }
                is ReconnectionAttemptState.PostReconnectionProcessing,
                is ReconnectionAttemptState.DisconnectedDuringProcessing,
                is ReconnectionAttemptState.Succeeded,
                is ReconnectionAttemptState.Failed,
                -> {
                    throw TerminalException(
                        TerminalErrorCode.CANCEL_FAILED,
                        "Too late to cancel reconnection",
                    )
                }
            }
        } catch (e: TerminalException) {
            onCancelFailure(e)
        }
    }

    /**
     * True only for Succeeded and Failed. A reader that disconnected during post-processing still
     * counts as in progress, because another attempt may follow.
     */
    internal fun isComplete(): Boolean = when (reconnectionState.value) {
        is ReconnectionAttemptState.Succeeded,
        is ReconnectionAttemptState.Failed,
        -> true
        is ReconnectionAttemptState.AdapterReconnection,
        is ReconnectionAttemptState.DisconnectedDuringProcessing,
        is ReconnectionAttemptState.PostReconnectionProcessing,
        -> false
    }

    companion object {
        /**
         * Caps both the total number of attempts and how many disconnects during post-processing
         * can be retried.
         */
        private const val MAX_RECONNECTION_ATTEMPTS = 3
        /**
         * Each attempt can wait this long once after post-processing, or once after a reboot
         * failure. Three attempts therefore add up to about 300 ms.
         */
        private const val INTERRUPTION_DETECTION_DELAY_MS = 100L
    }
}
