package com.stripe.stripeterminal.internal.common.terminalsession

import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.callable.ErrorCallback
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.enum_.AdapterType
import com.stripe.stripeterminal.internal.common.log.SdkResponse
import com.stripe.stripeterminal.internal.models.AlreadyCompletedException
import com.stripe.transaction.CancelableOperationContext
import java.util.concurrent.atomic.AtomicBoolean

/*
 * CancelableOperation class holds the state of an operation that implements the
 * TerminalCancelable interface. This class also inherits ExternalOperation so it handles all
 * general operation states too.
 */
internal abstract class CancelableOperation<CallbackType: ErrorCallback>(
    callback: CallbackType,
) : ExternalOperation<CallbackType>(callback), TerminalCancelable {

    internal companion object

    /**
     * Starts true, so cancel requests are accepted until a subclass calls
     * setIsCurrentlyCancelable(false).
     */
    private val currentlyCancelable = AtomicBoolean(true)

    var canceled: Boolean = false
        private set

    /**
     * Holds only the latest cancel request; a second startCancel replaces the first callback,
     * which then never hears back.
     */
    private var cancellationCallback: Callback? = null

    /**
     * Whether a cancel request is still accepted after the operation has succeeded.
     */
    open val allowCompleteCancellation: Boolean = false

    open val cannotCurrentlyBeCanceledMessage: String = "Operation cannot currently be canceled"

    abstract val adapterType: AdapterType

    abstract val cancelableOperationContext: CancelableOperationContext?

    /** Returns true when a cancel request can be serviced. */
    fun canCurrentlyBeCancelled(): Boolean {
        // Remote operations can always be canceled
        return (currentlyCancelable.get() || adapterType == AdapterType.REMOTE)
    }

    override fun execute() {
        // canceled is only set before start, so this branch means cancel arrived before run(). It
        // reports CANCELED without calling executeIfNotCanceled, and force is needed because
        // succeeded is false here.
        if (synchronized(stateLock) { canceled }) {
            repository.operationInProgress = repository.nullOperation()
            logger.endOperation(
                SdkResponse.canceled(),
                identifier
            )
            onFailure(TerminalException(TerminalErrorCode.CANCELED, "The operation was canceled"))
        } else {
            executeIfNotCanceled()
        }
    }

    override fun startCancel(callback: Callback) {
        cancellationCallback = callback
        val canceledBeforeStart = synchronized(stateLock) {
            if (!started) {
                // The operation hadn't started yet, so it is marked canceled and reported when executed.
                canceled = true
                true
            } else {
                false
            }
        }

        // After start, this method only reports refusals; a successful cancel is reported later
        // through onFailure with CANCELED.
        if (!canceledBeforeStart) {
            // Fail if the operation already succeeded, unless cancellation after completion is allowed.
            if (succeeded && !allowCompleteCancellation) {
                onCancelFailure(
                    TerminalException(
                        TerminalErrorCode.CANCEL_FAILED,
                        "Operation completed before it could be canceled",
                        AlreadyCompletedException()
                    )
                )
                return
            }

            // When cancelable, nothing is reported yet: a later CANCELED failure completes the
            // callback with success, and any other outcome fails it.
            if (!canCurrentlyBeCancelled()) {
                onCancelFailure(TerminalException(TerminalErrorCode.CANCEL_FAILED, cannotCurrentlyBeCanceledMessage))
            }
        }
    }

    fun onCancelSuccess(force: Boolean = false) {
        // Without force, success is reported only once the operation has succeeded, as when
        // allowCompleteCancellation permits it.
        if (!force && !succeeded) {
            return
        }
        cancellationCallback?.onSuccess()
        // Clearing the callback makes each cancel callback fire at most once.
        cancellationCallback = null
    }

    fun onCancelFailure(e: TerminalException) {
        cancellationCallback?.onFailure(e)
        cancellationCallback = null
    }

    override fun onFailure(e: TerminalException) {
        super.onFailure(e)
        when (e.errorCode) {
            TerminalErrorCode.CANCELED -> onCancelSuccess(true)
            else -> onCancelFailure(e)
        }
    }

    /**
     * Normal completion means the cancel lost the race, so any pending cancel request fails.
     */
    override fun onSuccess(response: SdkResponse) {
        super.onSuccess(response)
        onCancelFailure(
            TerminalException(TerminalErrorCode.CANCEL_FAILED, "Operation completed before it could be canceled")
        )
    }

    /**
     * Sets whether this operation currently accepts cancel requests.
     */
    fun setIsCurrentlyCancelable(isCancelable: Boolean) {
        currentlyCancelable.set(isCancelable)
        cancelableOperationContext
    }

    /**
     * Execute if the operation was not canceled in the meantime
     */
    abstract fun executeIfNotCanceled()
}
