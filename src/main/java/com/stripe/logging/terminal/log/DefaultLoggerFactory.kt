/*
 * Turns a name into a logger whose level methods format the message with its tags and write it
 * through the shared LogWriter, using the name as the tag. Operation traces go straight to the
 * terminal logger, with no name attached. Each create call builds a new NamedLogger, which is an
 * inner class so that it can read both constructor fields.
 */
package com.stripe.logging.terminal.log

import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.logwriter.LogWriter

/**
 * Creates loggers that write their lines through [logWriter] under the given name, with their tags
 * appended, and hand operation traces to the terminal's [terminalLogger].
 */
class DefaultLoggerFactory(
    private val logWriter: LogWriter,
    private val terminalLogger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
) : LoggerFactory {
    override fun create(name: String): SimpleLogger<ApplicationTrace, ApplicationTraceResult> =
        NamedLogger(name)

    private inner class NamedLogger(private val name: String) : SimpleLogger<ApplicationTrace, ApplicationTraceResult> {
        override fun v(message: String, vararg tags: Pair<String, Any?>) = logWriter.v(name, line(message, tags))

        override fun d(message: String, vararg tags: Pair<String, Any?>) = logWriter.d(name, line(message, tags))

        override fun i(message: String, vararg tags: Pair<String, Any?>) = logWriter.i(name, line(message, tags))

        override fun w(message: String, vararg tags: Pair<String, Any?>) = logWriter.w(name, line(message, tags))

        override fun e(message: String, vararg tags: Pair<String, Any?>) = logWriter.e(name, line(message, tags))

        // The throwable, which may be null, reaches the writer's three-argument e unchanged.
        override fun e(message: String, throwable: Throwable?, vararg tags: Pair<String, Any?>) =
            logWriter.e(name, line(message, tags), throwable)

        override fun startOperation(trace: ApplicationTrace, identifier: String) =
            terminalLogger.startOperation(trace, identifier)

        override fun endOperation(result: ApplicationTraceResult, identifier: String) =
            terminalLogger.endOperation(result, identifier)

        // Tags become key=value pairs joined by spaces after the message: "read" with ("id" to 7,
        // "x" to null) gives "read id=7 x=null". With no tags the message is returned alone,
        // because joinToString would otherwise leave a trailing space after it.
        private fun line(message: String, tags: Array<out Pair<String, Any?>>): String =
            if (tags.isEmpty()) message else tags.joinToString(prefix = "$message ", separator = " ") { "${it.first}=${it.second}" }
    }
}
