package com.stripe.stripeterminal.dagger

import android.content.ContextWrapper
import com.stripe.stripeterminal.external.callable.TerminalListener
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.log.ErrorReportingServiceStandIn
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ErrorReporterModuleTest {
    @Test
    fun `an error thrown in the SDK is reported and one without SDK frames is dropped`() {
        ErrorReportingServiceStandIn().use { service ->
            System.setProperty("sentry.dsn", service.dsn)
            try {
                val module = ErrorReporterModule()
                val tags = module.provideErrorReporterTagsProvider(CoroutineScope(Job()), TerminalStatusManager(object : TerminalListener {}))
                val reporter = module.provideErrorReporter(ContextWrapper(null), tags)
                reporter.reportError(IllegalStateException("thrown in the SDK"))
                reporter.reportError(
                    IllegalStateException("thrown in the app").apply {
                        stackTrace = arrayOf(StackTraceElement("org.example.App", "run", "App.kt", 1))
                    }
                )
                reporter.flush(10.seconds)
                assertEquals(1, service.envelopes.size)
                assertTrue(service.envelopes.single().contains("thrown in the SDK"))
            } finally {
                System.clearProperty("sentry.dsn")
            }
        }
    }
}
