/*
 * Models the outcome of fetching a connection token as a closed hierarchy: one success case
 * carrying the token string, and error cases that each wrap the caught throwable with a fixed
 * readable message. Errors split into a ConnectionTokenException case, implicit errors for
 * timeout, execution or interruption, and an unhandled catch-all. toResultLogString maps every
 * case to a short constant label for logging.
 */
package com.stripe.stripeterminal.internal.common.tokenrepositories

import com.stripe.stripeterminal.external.models.ConnectionTokenException
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.TimeoutCancellationException

sealed interface FetchConnectionTokenResult {
    class FetchConnectionTokenResultSuccess(val token: String) : FetchConnectionTokenResult

    sealed class FetchConnectionTokenResultError(
        val throwable: Throwable,
        val message: String
    ) : FetchConnectionTokenResult

    /**
     * Groups the timeout, execution and interruption cases; exception is the same object stored as
     * throwable, typed as Exception.
     */
    sealed class FetchConnectionTokenResultImplicitError(
        val exception: Exception,
        message: String
    ) : FetchConnectionTokenResultError(exception, message)

    class FetchConnectionTokenResultConnectionTokenException(
        val connectionTokenException: ConnectionTokenException
    ) : FetchConnectionTokenResultError(connectionTokenException, "Error retrieving connection token")

    class FetchConnectionTokenResultTimeoutCancellationException(
        timeoutCancellationException: TimeoutCancellationException
    ) : FetchConnectionTokenResultImplicitError(
        timeoutCancellationException,
        "Timed out waiting for connection token"
    )

    class FetchConnectionTokenResultExecutionException(
        executionException: ExecutionException
    ) : FetchConnectionTokenResultImplicitError(
        executionException,
        "Execution error while fetching connection token"
    )

    class FetchConnectionTokenResultInterruptedException(
        interruptedException: InterruptedException
    ) : FetchConnectionTokenResultImplicitError(
        interruptedException,
        "Fetching connection token was interrupted"
    )

    /**
     * Takes any Throwable, so it can hold non-Exception errors that the Exception-typed cases
     * cannot.
     */
    class FetchConnectionTokenResultUnhandledException(
        throwable: Throwable
    ) : FetchConnectionTokenResultError(
        throwable,
        "Unexpected error while fetching connection token"
    )

    /**
     * The inner when over the sealed error classes has no else, so a new error subclass fails to
     * compile until it gets a label here.
     */
    fun toResultLogString() = when (this) {
        is FetchConnectionTokenResultSuccess -> "SUCCESS"
        is FetchConnectionTokenResultError -> when (this) {
            is FetchConnectionTokenResultExecutionException -> "EXECUTION_EXCEPTION"
            is FetchConnectionTokenResultInterruptedException -> "INTERRUPTED"
            is FetchConnectionTokenResultConnectionTokenException -> "PROVIDER_EXCEPTION"
            is FetchConnectionTokenResultTimeoutCancellationException -> "TIMEOUT"
            is FetchConnectionTokenResultUnhandledException -> "UNHANDLED_EXCEPTION"
        }
    }
}
