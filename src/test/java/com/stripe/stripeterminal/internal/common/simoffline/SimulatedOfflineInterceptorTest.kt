/*
 * Runs a local HTTP server that records every request path and sends requests through an OkHttp
 * client carrying the simulated offline interceptor. The test switches the mode in the shared
 * repository between requests. A request the interceptor blocks never reaches the server, so the
 * recorded paths show which calls got through.
 */
package com.stripe.stripeterminal.internal.common.simoffline

import com.stripe.stripeterminal.dagger.TerminalModule
import com.stripe.stripeterminal.dagger.TerminalModule_ProvideSimulatedOfflineInterceptorFactory
import com.stripe.stripeterminal.dagger.TerminalModule_ProvideSimulatedOfflineModeHelperFactory
import com.stripe.stripeterminal.dagger.TerminalModule_ProvideSimulatedOfflineModeRepositoryFactory
import com.stripe.stripeterminal.external.models.SimulatedOfflineMode
import com.stripe.stripeterminal.external.models.SimulatedOfflineModeConfiguration
import com.sun.net.httpserver.HttpServer
import java.io.IOException
import java.net.InetSocketAddress
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test

/** The simulated offline mode fails the SDK's HTTP requests (but not CRPC ones) as configured. */
class SimulatedOfflineInterceptorTest {
    private lateinit var server: HttpServer
    private val paths = mutableListOf<String>()
    private val module = TerminalModule()
    /**
     * The same repository instance goes to the helper, so setMode takes effect on the very next
     * request.
     */
    private val repository = TerminalModule_ProvideSimulatedOfflineModeRepositoryFactory.provideSimulatedOfflineModeRepository(module)
    /**
     * Built on first use, by which point the server has started.
     */
    private val client by lazy {
        val helper = TerminalModule_ProvideSimulatedOfflineModeHelperFactory.provideSimulatedOfflineModeHelper(module, repository)
        OkHttpClient.Builder()
            .connectTimeout(50, TimeUnit.MILLISECONDS)
            .addInterceptor(TerminalModule_ProvideSimulatedOfflineInterceptorFactory.provideSimulatedOfflineInterceptor(module, helper))
            .build()
    }

    @Before
    fun startServer() {
        // Port 0 binds any free port, and a backlog of 0 uses the system default.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // The lock guards the list because the server handles exchanges on its own thread, not the
        // test thread.
        server.createContext("/") { exchange ->
            synchronized(paths) { paths += exchange.requestURI.path }
            // A length of -1 sends the 200 status with no response body.
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        server.start()
    }

    @After
    fun stopServer() = server.stop(0)

    /**
     * Returns only the status code; use closes the response.
     */
    private fun get(path: String): Int =
        client.newCall(Request.Builder().url("http://127.0.0.1:${server.address.port}$path").build())
            .execute().use { it.code }

    private fun setMode(mode: SimulatedOfflineMode) {
        repository.configuration = SimulatedOfflineModeConfiguration(mode)
    }

    @Test
    fun requestsFailOnlyWhileSimulatingOfflineAndCrpcBypasses() {
        assertEquals(200, get("/v1/payment_intents"))

        setMode(SimulatedOfflineMode.OFFLINE_IMMEDIATE)
        // OFFLINE_IMMEDIATE must fail with an IOException that is not a timeout, and the request
        // is not recorded by the server.
        try {
            get("/v1/payment_intents")
            fail("expected the simulated connection failure")
        } catch (e: IOException) {
            assertTrue(e !is SocketTimeoutException)
        }
        // This CRPC path still reaches the server while offline is simulated.
        assertEquals(200, get("/rpcservice/JackrabbitService/activate"))

        // OFFLINE_TIMEOUT must fail with a SocketTimeoutException instead.
        setMode(SimulatedOfflineMode.OFFLINE_TIMEOUT)
        try {
            get("/v1/readers")
            fail("expected the simulated timeout")
        } catch (e: SocketTimeoutException) {
            // expected
        }

        setMode(SimulatedOfflineMode.DISABLED)
        assertEquals(200, get("/v1/readers"))
        // Only the three requests that passed the interceptor were recorded, in order.
        assertEquals(listOf("/v1/payment_intents", "/rpcservice/JackrabbitService/activate", "/v1/readers"), paths)
    }
}
