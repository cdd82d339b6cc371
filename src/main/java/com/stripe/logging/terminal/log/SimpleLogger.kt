package com.stripe.logging.terminal.log

/**
 * Logs lines with tags, and traces operations from their request [T] to their result [R].
 */
interface SimpleLogger<T, R> {
    fun v(message: String, vararg tags: Pair<String, Any?>)

    fun d(message: String, vararg tags: Pair<String, Any?>)

    fun i(message: String, vararg tags: Pair<String, Any?>)

    fun w(message: String, vararg tags: Pair<String, Any?>)

    fun e(message: String, vararg tags: Pair<String, Any?>)

    fun e(message: String, throwable: Throwable?, vararg tags: Pair<String, Any?>)

    /** Logs [throwable] as an error, under its own message. */
    fun e(throwable: Throwable) = e(throwable.message.orEmpty(), throwable)

    fun startOperation(trace: T, identifier: String)

    fun endOperation(result: R, identifier: String)
}
