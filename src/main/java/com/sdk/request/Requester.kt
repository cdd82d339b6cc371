package com.sdk.request

/**
 * Where a step node's work runs: timed requests (a delay after which the subscriber is told) and
 * executions (work whose result or failure is handed back).
 */
interface Requester {
    fun request(delayMillis: Long): Timed

    fun request(): Execution

    interface Timed {
        /** [onCancel] runs when the request is cancelled before the delay is over, [onElapsed] when it is over. */
        fun subscribe(onCancel: () -> Unit, onElapsed: () -> Unit)
    }

    interface Execution {
        fun <R> execute(work: () -> R, onResult: ((R) -> Unit)?, onError: (Throwable) -> Unit)
    }
}
