/*
 * Wraps another LogWriter, forwarding every call unchanged except error-level messages, which get
 * this logger's filename appended after a space so errors show where they came from.
 */
package com.stripe.jvmcore.clientlogger.observabilitydata

import com.stripe.logwriter.LogWriter

class WireLogger(private val writer: LogWriter, private val filename: String) : LogWriter {

    override fun v(tag: String, message: String) {
        writer.v(tag, message)
    }

    override fun d(tag: String, message: String) {
        writer.d(tag, message)
    }

    override fun i(tag: String, message: String) {
        writer.i(tag, message)
    }

    override fun w(tag: String, message: String) {
        writer.w(tag, message)
    }

    override fun w(tag: String, message: String?, throwable: Throwable?) {
        writer.w(tag, message, throwable)
    }

    /**
     * Both error overloads append the filename; a null message in the other overload still renders
     * through the string template as "null" followed by the filename.
     */
    override fun e(tag: String, message: String) {
        writer.e(tag, "$message $filename")
    }

    override fun e(tag: String, message: String?, throwable: Throwable?) {
        writer.e(tag, "$message $filename", throwable)
    }
}
