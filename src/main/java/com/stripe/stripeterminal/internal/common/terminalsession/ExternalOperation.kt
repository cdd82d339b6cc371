/*
 * Base for operations that report to a caller's ErrorCallback, with start and end trace logging
 * around run. run marks the operation started, logs the request tagged with its metadata, and then
 * calls execute. A TerminalException thrown from execute goes to onFailure, which settles the
 * state, hands the error to the exception handler, logs the failure and then notifies the
 * callback.
 */
package com.stripe.stripeterminal.internal.common.terminalsession

import com.stripe.stripeterminal.external.callable.ErrorCallback
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.log.SdkRequest
import com.stripe.stripeterminal.internal.common.log.SdkResponse

/**
 * Some SDK operations can receive an [ErrorCallback] and report success/failure.
 * This class extends [Operation] to handle all of the reporting required.
 */
internal abstract class ExternalOperation<CallbackType: ErrorCallback>(
    /**
     * Callback for this operation.
     */
    val callback: CallbackType,
) : Operation() {

    open val identifier: String = "sdk_operation"

    abstract val exceptionHandler: TerminalOperationExceptionHandler

    abstract fun execute()

    abstract fun sdkRequest(): SdkRequest

    override fun onFailure(e: TerminalException) {
        super.onFailure(e)
        exceptionHandler.handleException(e)
        logger.endOperation(SdkResponse.failure(e), identifier)
        callback.onFailure(e)
    }

    open fun onSuccess(response: SdkResponse) {
        // Settles the state as succeeded before the end of the operation is logged.
        onSuccess()
        logger.endOperation(response, identifier)
    }

    override fun run() {
        super.run()
        logger.startOperation(sdkRequest().withAdditionalTags(metaData), identifier)
        try {
            execute()
        } catch (e: TerminalException) {
            onFailure(e)
        }
    }
}
