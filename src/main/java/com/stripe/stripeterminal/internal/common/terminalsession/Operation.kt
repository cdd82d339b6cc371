package com.stripe.stripeterminal.internal.common.terminalsession

import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.stripeterminal.external.models.TerminalException

/**
 * An "operation" is a runtime unit that manages the state of asynchronous callbacks and responses.
 */
internal abstract class Operation : TerminalRunnable {
    abstract val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>

    abstract val repository: TerminalSessionRepository

    /** Guards the state flags. */
    val stateLock = Any()

    /** Whether the operation has been run. */
    var started = false
        private set

    /**
     * final: completion comes only from settled, which only onFailure or onSuccess sets.
     */
    final override val isCompleted: Boolean
        get() = synchronized(stateLock) {
            settled
        }

    /**
     * Whether the operation has either succeeded or failed.
     */
    private var settled = false

    /**
     * Whether the operation completed successfully.
     */
    internal var succeeded = false
        private set

    /**
     * Extra metadata.
     */
    private val _metadata = mutableMapOf<String, String>()

    /**
     * A copy of the metadata for this operation.
     *
     * @see addMetadata for more information.
     */
    val metaData: Map<String, String> get() { return _metadata.toMap() }

    /**
     * Adds a key-value pair to the metadata for this operation, which comes in handy for finding
     * operations in trace logs, especially for composite operations.
     */
    open fun addMetadata(key: String, value: String) {
        // Adding an existing key overwrites its earlier value.
        _metadata[key] = value
    }

    data class TerminalState(
        val isCompleted: Boolean,
        val succeeded: Boolean,
    )

    override fun onFailure(e: TerminalException) {
        synchronized(stateLock) {
            // Failure sets settled but leaves succeeded false.
            settled = true
        }
        logger.e(e)
        val sessionRepository = repository
        /**
         * Either outcome replaces the repository's in-progress operation with the null operation.
         */
        sessionRepository.operationInProgress = sessionRepository.nullOperation()
    }

    /** Marks this operation as succeeded and clears it from the repository. */
    open fun onSuccess() {
        synchronized(stateLock) {
            settled = true
            succeeded = true
        }
        val sessionRepository = repository
        sessionRepository.operationInProgress
        // Success also clears previousRefundParams; failure leaves them in place.
        sessionRepository.previousRefundParams = null
        sessionRepository.operationInProgress = sessionRepository.nullOperation()
    }

    override fun run() {
        synchronized(stateLock) {
            started = true
        }
    }

    /**
     * Both flags are read under one lock, so the pair always comes from the same moment.
     */
    internal fun terminalState(): TerminalState = synchronized(stateLock) {
        Operation.TerminalState(
            isCompleted = settled,
            succeeded = succeeded,
        )
    }
}
