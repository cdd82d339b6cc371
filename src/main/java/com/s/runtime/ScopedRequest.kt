package com.s.runtime

import com.s.dl.Job
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * One request on the shared scope: [execute] runs the operation on the scope's dispatcher (within
 * [timeout] milliseconds when it is over 0) and hands its result or failure (a timeout too) to the
 * callbacks in the scope; [cancel] stops it.
 */
internal class ScopedRequest<R>(
    private val timeout: Long,
    private val scopeProvider: ScopeProvider,
) : Job<R> {
    private var job: kotlinx.coroutines.Job? = null

    override fun execute(operation: () -> R, onSuccess: ((R) -> Unit)?, onError: ((Throwable) -> Unit)?) {
        job = scopeProvider.scope.launch {
            try {
                val result = withContext(scopeProvider.dispatcher.dispatcher()) {
                    if (timeout > 0) withTimeout(timeout) { operation() } else operation()
                }
                onSuccess?.invoke(result)
            } catch (e: TimeoutCancellationException) {
                onError?.invoke(e)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                onError?.invoke(e)
            }
        }
    }

    override fun cancel() {
        job?.cancel()
    }
}
