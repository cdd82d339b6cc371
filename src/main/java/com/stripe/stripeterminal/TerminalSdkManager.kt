package com.stripe.stripeterminal

import android.content.Context
import com.stripe.logging.terminal.log.DefaultLoggerFactory
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.logwriter.LogWriter
import com.stripe.logwriter.PlatformLogWriter
import com.stripe.stripeterminal.external.callable.ConnectionTokenProvider
import com.stripe.stripeterminal.external.callable.TerminalListener
import com.stripe.stripeterminal.internal.common.validators.AndroidSdkPermissionsValidator
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Holds the one [Terminal] of the process, the thread its operations run on and its loggers.
 */
object TerminalSdkManager {
    /** Operations run here one at a time, in the order they were asked for. */
    internal val operationExecutor: ExecutorService by lazy(::a)

    /** Makes the SDK's loggers: lines and operation traces go to the platform log. */
    internal val loggerFactory: LoggerFactory by lazy(::b)

    @Volatile
    private var terminal: Terminal? = null

    internal val isInitialized: Boolean
        get() = terminal != null

    /**
     * Makes the Terminal. A second call keeps the first Terminal and only hands it the new token
     * provider and listener.
     */
    @Synchronized
    internal fun init(context: Context, tokenProvider: ConnectionTokenProvider, listener: TerminalListener): Terminal =
        terminal?.also { it.setProviders(tokenProvider, listener) }
            ?: Terminal(context.applicationContext, AndroidSdkPermissionsValidator(context.applicationContext), tokenProvider, listener)
                .also { terminal = it }

    internal fun getTerminal(): Terminal =
        terminal ?: throw IllegalStateException("initTerminal must be called before attempting to get the instance")

    /** Makes the operation thread. */
    @JvmStatic
    fun a(): ExecutorService = Executors.newSingleThreadExecutor()

    /** Makes the SDK's logger factory. */
    @JvmStatic
    fun b(): LoggerFactory = DefaultLoggerFactory(PlatformLogWriter, OperationTraceLogger(PlatformLogWriter))

    /**
     * Writes each operation's start and end as a line of the "Terminal" log.
     */
    private class OperationTraceLogger(
        private val logWriter: LogWriter,
    ) : SimpleLogger<ApplicationTrace, ApplicationTraceResult> {
        override fun v(message: String, vararg tags: Pair<String, Any?>) = logWriter.v(TAG, message)

        override fun d(message: String, vararg tags: Pair<String, Any?>) = logWriter.d(TAG, message)

        override fun i(message: String, vararg tags: Pair<String, Any?>) = logWriter.i(TAG, message)

        override fun w(message: String, vararg tags: Pair<String, Any?>) = logWriter.w(TAG, message)

        override fun e(message: String, vararg tags: Pair<String, Any?>) = logWriter.e(TAG, message)

        override fun e(message: String, throwable: Throwable?, vararg tags: Pair<String, Any?>) =
            logWriter.e(TAG, message, throwable)

        override fun startOperation(trace: ApplicationTrace, identifier: String) =
            logWriter.i(TAG, "$identifier started: $trace")

        override fun endOperation(result: ApplicationTraceResult, identifier: String) =
            logWriter.i(TAG, "$identifier ended: $result")

        private companion object {
            const val TAG = "Terminal"
        }
    }
}
