/*
 * Sends each line to every writer in list order. The plain-message levels go through the
 * companion's static helpers (a verbose, d debug, b info, g warn, e error), while the throwable
 * overloads call each writer directly. An empty list drops the line, and an exception from one
 * writer stops every writer after it from getting the line.
 */
package com.stripe.logwriter

/**
 * Writes every line to each of [writers].
 */
class TerminalLogWriter(private val writers: List<LogWriter>) : LogWriter {
    override fun v(tag: String, message: String) = writers.forEach { a(tag, message, it) }

    override fun d(tag: String, message: String) = writers.forEach { d(tag, message, it) }

    override fun i(tag: String, message: String) = writers.forEach { b(tag, message, it) }

    override fun w(tag: String, message: String) = writers.forEach { g(tag, message, it) }

    override fun w(tag: String, message: String?, throwable: Throwable?) = writers.forEach { it.w(tag, message, throwable) }

    override fun e(tag: String, message: String) = writers.forEach { e(tag, message, it) }

    override fun e(tag: String, message: String?, throwable: Throwable?) = writers.forEach { it.e(tag, message, throwable) }

    /**
     * Inside the instance methods, these three-argument calls resolve to the companion and not to
     * the two-argument overrides.
     */
    companion object {
        @JvmStatic
        fun a(tag: String, message: String, writer: LogWriter) = writer.v(tag, message)

        @JvmStatic
        fun b(tag: String, message: String, writer: LogWriter) = writer.i(tag, message)

        @JvmStatic
        fun d(tag: String, message: String, writer: LogWriter) = writer.d(tag, message)

        @JvmStatic
        fun e(tag: String, message: String, writer: LogWriter) = writer.e(tag, message)

        @JvmStatic
        fun g(tag: String, message: String, writer: LogWriter) = writer.w(tag, message)
    }
}
