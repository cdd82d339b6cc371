/*
 * Builds the update installer and the update client through their provider methods, with
 * do-nothing dependencies and a logger factory that records each requested logger name. The test
 * checks the installer's type and the names in the order the two providers asked for them.
 */
package com.stripe.core.readerupdate.dagger

import com.stripe.core.readerupdate.UpdateInstallerImpl
import com.stripe.jvmcore.client.AwsOkHttpClientProvider
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.reflect.Proxy
import java.util.Optional

/** The update installer and client are built with loggers named for UpdateInstaller and UpdateClient. */
class CoreUpdateModuleTest {
    /**
     * A dynamic proxy of interface T whose every method returns Unit.
     */
    private inline fun <reified T> noOp(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> Unit } as T

    private val names = mutableListOf<String>()

    @Suppress("UNCHECKED_CAST")
    private val loggerFactory = object : LoggerFactory {
        // Records the name before handing back the logger; the unchecked cast lets one untyped
        // proxy serve as the typed SimpleLogger.
        override fun create(name: String) =
            noOp<SimpleLogger<*, *>>().also { names += name } as SimpleLogger<ApplicationTrace, ApplicationTraceResult>
    }

    @Test
    fun installerAndClientLogUnderTheirInterfaceNames() {
        assertTrue(CoreUpdateModule.provideUpdateInstaller(Dispatchers.IO, noOp(), noOp(), loggerFactory) is UpdateInstallerImpl)
        UpdateClientModule.provideUpdateClient(
            noOp(), AwsOkHttpClientProvider(emptySet(), Optional.empty()), noOp(), noOp(), noOp(), noOp(), noOp(), loggerFactory,
        )
        // Installer first, then client, one logger each.
        assertEquals(listOf("UpdateInstaller", "UpdateClient"), names)
    }
}
