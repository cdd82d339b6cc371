/*
 * Keeps a marker file on disk naming the SDK operation in progress, so that an operation which
 * never reached onOperationComplete can be reported on a later run. onOperationStart writes the
 * operation name into the file, and onOperationComplete deletes it. If the file still exists,
 * logIncompleteSdkOperation emits an incomplete-command event with its contents and then deletes
 * it. Every file step catches any Throwable and only logs a warning, so file errors never reach
 * callers.
 */
package com.stripe.terminalsession.observability

import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.loggingmodels.StructuredEventLogger
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.EventData
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.IncompleteSdkCommandEvent
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.SdkInitializationEvent
import okio.FileSystem
import okio.Path.Companion.toPath

internal class DefaultSdkInitializationLogger(
    appDataAbsolutePath: String,
    private val fileSystem: FileSystem,
    private val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
    private val structuredEventLogger: StructuredEventLogger
) : SdkInitializationLogger {
    private val loggerDir = "$appDataAbsolutePath/$LOGGER_DIR_NAME".toPath()
    /**
     * There is a single marker file, so a new start overwrites any earlier name and only the
     * latest unfinished operation is kept.
     */
    private val runningOperationFile = loggerDir / RUNNING_OPERATION_FILE_NAME

    init {
        try {
            // The marker file lives in this directory; if creating it fails, the later file writes
            // fail too, but those failures are caught and logged.
            fileSystem.createDirectories(loggerDir)
        } catch (e: Throwable) {
            logger.w("Failed to create logger directory: $e")
        }
    }

    override fun onOperationStart(operationName: String) {
        try {
            fileSystem.write(runningOperationFile) {
                writeUtf8(operationName)
            }
        } catch (e: Throwable) {
            logger.w("Failed to write running operation: $e")
        }
    }

    override fun onOperationComplete() {
        try {
            fileSystem.delete(runningOperationFile)
        } catch (e: Throwable) {
            logger.w("Failed to clear running operation: $e")
        }
    }

    override fun logIncompleteSdkOperation() {
        try {
            tryLogIncompleteSdkOperation()
        } catch (e: Throwable) {
            logger.w("Failed to log incomplete SDK operation: $e")
        }
    }

    override fun logSdkInitialization() {
        // The session ID is a placeholder value.
        structuredEventLogger.log(
            EventData(
                sdk_initialization = SdkInitializationEvent(
                    sdk_session_id = "stub_session_id"
                )
            ), TAG
        )
    }

    private fun tryLogIncompleteSdkOperation() {
        if (fileSystem.exists(runningOperationFile)) {
            val operation = fileSystem.read(runningOperationFile) { readUtf8() }

            structuredEventLogger.log(
                EventData(
                    incomplete_sdk_command = IncompleteSdkCommandEvent(
                        command = operation
                    )
                ), TAG
            )
            // The delete comes after the log so that a leftover operation is reported only once;
            // if logging throws, the file stays for the next attempt.
            fileSystem.delete(runningOperationFile)
        }
    }

    companion object {
        private const val TAG: String = "DefaultSdkInitializationLogger"
        private const val LOGGER_DIR_NAME: String = "defaultSdkInitializationLogger"
        private const val RUNNING_OPERATION_FILE_NAME: String = "running_operation"
    }
}
