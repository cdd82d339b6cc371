/*
 * Turns the application's callback-based ConnectionTokenProvider into a suspending call. The
 * provider is invoked on the executor, and the caller suspends until a callback resumes it or the
 * timeout fires. Every outcome, including timeouts and thrown exceptions, becomes a
 * FetchConnectionTokenResult value. getTokenAndRefresh logs that value with the elapsed time,
 * returns the token on success, and rethrows any other result as a TerminalException.
 */
package com.stripe.stripeterminal.internal.common.tokenrepositories

import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.stripeterminal.external.callable.ConnectionTokenCallback
import com.stripe.stripeterminal.external.callable.ConnectionTokenProvider
import com.stripe.stripeterminal.external.models.ConnectionTokenException
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.tokenrepositories.FetchConnectionTokenResult.FetchConnectionTokenResultConnectionTokenException
import com.stripe.stripeterminal.internal.common.tokenrepositories.FetchConnectionTokenResult.FetchConnectionTokenResultError
import com.stripe.stripeterminal.internal.common.tokenrepositories.FetchConnectionTokenResult.FetchConnectionTokenResultSuccess
import com.stripe.stripeterminal.internal.common.tokenrepositories.FetchConnectionTokenResult.FetchConnectionTokenResultTimeoutCancellationException
import com.stripe.stripeterminal.internal.common.tokenrepositories.FetchConnectionTokenResult.FetchConnectionTokenResultUnhandledException
import java.util.concurrent.ExecutorService
import kotlin.coroutines.resume
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

/**
 * Asks [tokenProvider] for a connection token on [executor] and waits for it at most
 * [connectionTokenFetchTimeoutMs]. Each fetch is logged with its result and how long it took.
 */
class DefaultConnectionTokenRepository(
    private val tokenProvider: ConnectionTokenProvider,
    private val epochProvider: () -> Long,
    private val executor: ExecutorService,
    loggerFactory: LoggerFactory,
    private val connectionTokenFetchTimeoutMs: Long,
) : ConnectionTokenRepository {
    /**
     * Used only for the single log line written after each fetch.
     */
    private val logger = loggerFactory.create(DefaultConnectionTokenRepository::class)

    override suspend fun getTokenAndRefresh(): String {
        // The duration is the difference of two epochProvider readings. For example, start 1000
        // and end 1350 log a duration_ms of 350.
        val start = epochProvider()
        // Does not throw for timeouts or ordinary exceptions; these come back as result values
        // instead.
        val result = fetchConnectionToken()
        // Logged before the result is examined, so failed fetches are recorded with their duration
        // too.
        logger.i(
            "Fetched connection token",
            "result" to result.toResultLogString(),
            "duration_ms" to epochProvider() - start,
        )
        // Any result that is not a success falls into the Error branch. Its message joins the
        // result's message and the cause's message as "message: cause", and the throwable is kept
        // as the exception's cause.
        return when (result) {
            is FetchConnectionTokenResultSuccess -> result.token
            is FetchConnectionTokenResultError -> throw TerminalException(
                TerminalErrorCode.CONNECTION_TOKEN_PROVIDER_ERROR,
                "${result.message}: ${result.throwable.message}",
                result.throwable,
            )
        }
    }

    /**
     * The order of the two catch clauses matters, as described at the first catch.
     */
    private suspend fun fetchConnectionToken(): FetchConnectionTokenResult =
        try {
            // When connectionTokenFetchTimeoutMs passes first, the suspension is cancelled and
            // TimeoutCancellationException is thrown.
            withTimeout(connectionTokenFetchTimeoutMs) {
                // Suspends until one of the callback methods resumes the continuation. The
                // provider call itself runs on the executor, not on the caller's thread.
                suspendCancellableCoroutine { continuation ->
                    executor.execute {
                        // The application completes the fetch by calling one of this callback's
                        // two methods.
                        tokenProvider.fetchConnectionToken(object : ConnectionTokenCallback {
                            override fun onSuccess(token: String) {
                                // If the timeout has already cancelled the continuation, this
                                // resume has no effect on the result.
                                continuation.resume(FetchConnectionTokenResultSuccess(token))
                            }

                            override fun onFailure(e: ConnectionTokenException) {
                                // A provider failure is kept as its own result kind, so the log
                                // tells it apart from timeouts and unexpected exceptions.
                                continuation.resume(FetchConnectionTokenResultConnectionTokenException(e))
                            }
                        })
                    }
                }
            }
        } catch (e: TimeoutCancellationException) {
            // Must come before the general catch, because TimeoutCancellationException is itself
            // an Exception. With the order swapped, timeouts would be reported as unhandled.
            FetchConnectionTokenResultTimeoutCancellationException(e)
        } catch (e: Exception) {
            // Catches anything else thrown while starting the fetch, for example a
            // RejectedExecutionException from the executor.
            FetchConnectionTokenResultUnhandledException(e)
        }
}
