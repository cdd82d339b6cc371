/*
 * Passes each level call straight to android.util.Log under the same tag, and the throwable
 * overloads forward the nullable message and throwable as they are. The static helpers below never
 * touch Log; each calls one level method of the writer it is given.
 */
package com.stripe.logwriter

import android.util.Log

/**
 * The [LogWriter] of Android's log.
 */
object AndroidLog : LogWriter {
    override fun v(tag: String, message: String) {
        Log.v(tag, message)
    }

    override fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    override fun i(tag: String, message: String) {
        Log.i(tag, message)
    }

    override fun w(tag: String, message: String) {
        Log.w(tag, message)
    }

    override fun w(tag: String, message: String?, throwable: Throwable?) {
        Log.w(tag, message, throwable)
    }

    override fun e(tag: String, message: String) {
        Log.e(tag, message)
    }

    override fun e(tag: String, message: String?, throwable: Throwable?) {
        Log.e(tag, message, throwable)
    }

    // One line handed on to another writer at one level, as a writer that fans out does.
    @JvmStatic
    fun a(tag: String, message: String, writer: LogWriter) = writer.v(tag, message)

    /**
     * b goes to info, c to warn, d to debug and e to error. Because d and e take a writer as their
     * third argument, they overload the LogWriter methods rather than replace them.
     */
    @JvmStatic
    fun b(tag: String, message: String, writer: LogWriter) = writer.i(tag, message)

    @JvmStatic
    fun c(tag: String, message: String, writer: LogWriter) = writer.w(tag, message)

    @JvmStatic
    fun d(tag: String, message: String, writer: LogWriter) = writer.d(tag, message)

    @JvmStatic
    fun e(tag: String, message: String, writer: LogWriter) = writer.e(tag, message)
}
