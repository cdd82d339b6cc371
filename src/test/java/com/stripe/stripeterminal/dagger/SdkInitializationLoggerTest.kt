/*
 * Records the structured events each logger emits, then runs two loggers over one temporary
 * app-data directory. The first logger completes one operation and leaves a second one open. The
 * second logger is asked twice to report the incomplete operation. The check is that exactly one
 * event appears, naming only the operation left open.
 */
package com.stripe.stripeterminal.dagger

import com.stripe.loggingmodels.StructuredEventLogger
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.EventData
import com.stripe.stripeterminal.TerminalSdkManager
import filesystem.FlowState
import java.nio.file.Files
import okio.FileSystem
import org.junit.Assert.assertEquals
import org.junit.Test

/** An SDK operation still running when the app stopped is reported, once, at the next start. */
class SdkInitializationLoggerTest {
    @Test
    fun reportsTheOperationThatNeverCompletedOnce() {
        val events = mutableListOf<EventData>()
        val eventLogger = object : StructuredEventLogger {
            override fun log(
                eventData: EventData,
                sourceIdentifier: String,
                updateSearchIndices: (com.stripe.proto.terminal.clientlogger.pub.SearchIndices) -> com.stripe.proto.terminal.clientlogger.pub.SearchIndices,
            ) {
                events += eventData
            }
        }
        // Both loggers get this same directory path, so whatever the first logger leaves there is
        // what the second one can report.
        val appData = Files.createTempDirectory("sdk-init").toString()
        fun newLogger() = TerminalModule_ProvideSdkInitializationLoggerFactory.provideSdkInitializationLogger(
            TerminalModule(), appData, FlowState(FileSystem.SYSTEM), TerminalSdkManager.b(), eventLogger,
        )

        newLogger().apply {
            onOperationStart("discoverReaders")
            // Completing clears discoverReaders, so only the start that follows is left open.
            onOperationComplete()
            onOperationStart("collectPaymentMethod")
        }
        newLogger().apply {
            logIncompleteSdkOperation()
            // The repeated call must add no event, because the assertion below expects a single
            // entry.
            logIncompleteSdkOperation()
        }
        assertEquals(listOf("collectPaymentMethod"), events.map { it.incomplete_sdk_command!!.command })
    }
}
