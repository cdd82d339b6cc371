package com.stripe.logwriter

/**
 * Writes tagged log lines at the usual levels; implementations decide where they go.
 */
interface LogWriter {
    fun v(tag: String, message: String)

    fun d(tag: String, message: String)

    fun i(tag: String, message: String)

    fun w(tag: String, message: String)

    fun w(tag: String, message: String?, throwable: Throwable?)

    fun e(tag: String, message: String)

    fun e(tag: String, message: String?, throwable: Throwable?)
}
