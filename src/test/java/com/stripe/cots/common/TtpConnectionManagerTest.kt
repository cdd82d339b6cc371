package com.stripe.cots.common

import android.content.ComponentName
import android.os.Looper
import com.stripe.core.aidlrpc.AidlRpc
import com.stripe.core.aidlrpc.AidlRpcListener
import com.stripe.cots.aidlservice.TtpDiscoverReaderRequest
import com.stripe.cots.aidlservice.TtpDiscoverReaderResponse
import com.stripe.cots.aidlservice.TtpReader
import com.stripe.cots.aidlservice.TtpUpdateRequirement
import com.stripe.cots.aidlservice.TtpUpdateRequirements
import com.stripe.proto.net.rpc.base.ApplicationEC
import com.stripe.proto.net.rpc.base.RpcEC
import com.stripe.proto.net.rpc.base.RpcResponse
import com.stripe.stripeterminal.TerminalSdkManager
import com.stripe.stripeterminal.internal.common.log.ErrorReporter
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okio.ByteString
import okio.ByteString.Companion.toByteString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Requests to the tap-to-pay service go over the AIDL RPC binding and come back decoded. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TtpConnectionManagerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val reported = mutableListOf<Throwable>()
    private val calls = mutableListOf<String>()

    @Volatile
    private var updateListener: AidlRpcListener? = null

    /** The service's answer to the next request, as the service would encode it. */
    @Volatile
    private var answer: RpcResponse = RpcResponse()

    private val service = object : AidlRpc.Stub() {
        override fun makeRequest(service: String, method: String, request: ByteArray, listener: AidlRpcListener) {
            synchronized(calls) { calls += "$service/$method" }
            listener.onComplete(answer.encode())
        }

        override fun setUpdateListener(service: String, listener: AidlRpcListener) {
            updateListener = listener
        }
    }

    private val manager by lazy {
        shadowOf(context).setComponentNameAndServiceForBindService(
            ComponentName(context.packageName, "com.stripe.cots.aidlservice.simulated.SimulatedTtpService"),
            service,
        )
        TtpConnectionManager(
            context, Dispatchers.IO, scope, TerminalSdkManager.b(), "TtpConnectionManagerTest", isSimulated = true,
            object : ErrorReporter {
                override fun flush(timeout: Duration) = Unit
                override fun reportError(throwable: Throwable) {
                    synchronized(reported) { reported += throwable }
                }
            },
        )
    }

    @After
    fun stop() = scope.cancel()

    /** Runs [block] off the main thread while the main looper delivers the service connection. */
    private fun <T> onWorker(block: suspend () -> T): T {
        val result: Deferred<T> = scope.async { block() }
        awaitTrue {
            shadowOf(Looper.getMainLooper()).idle()
            result.isCompleted
        }
        return runBlocking { result.await() }
    }

    private fun awaitTrue(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) fail("timed out")
            Thread.sleep(5)
        }
    }

    private fun ok(message: com.squareup.wire.Message<*, *>) =
        RpcResponse(rpc_ec = RpcEC.RPC_OK, response = message.encode().toByteString())

    @Test
    fun bindsSendsRequestsReceivesUpdatesAndDisconnects() {
        answer = ok(TtpDiscoverReaderResponse(TtpReader("SIM-1", true), null))
        val discovered = onWorker {
            manager.makeRequest(TtpServiceRequestName.DISCOVER_READER, TtpDiscoverReaderRequest(), TtpDiscoverReaderResponse.ADAPTER)
        }
        assertEquals(TtpReader("SIM-1", true), discovered.ttpReader)
        assertEquals(listOf("TTP_SERVICE/DISCOVER_READER"), calls)

        // The update listener is registered once connected; what the service pushes reaches the flow.
        awaitTrue { updateListener != null }
        val requirements = TtpUpdateRequirements(listOf(TtpUpdateRequirement()))
        val received = scope.async { manager.updateRequirementsFlow.first() }
        awaitTrue { manager._updateRequirementsFlow.subscriptionCount.value > 0 }
        updateListener!!.onComplete(ok(requirements).encode())
        assertEquals(requirements, runBlocking { withTimeout(10_000) { received.await() } })

        // An application error from the service fails the request.
        answer = RpcResponse(application_ec = ApplicationEC.values().first { it != ApplicationEC.APPLICATION_EC_INVALID }, error_message = "no reader")
        try {
            onWorker { manager.makeRequest(TtpServiceRequestName.DISCOVER_READER, TtpDiscoverReaderRequest(), TtpDiscoverReaderResponse.ADAPTER) }
            fail("expected the application error")
        } catch (e: IllegalStateException) {
            assertTrue(e.message!!.contains("no reader"))
        }

        answer = RpcResponse(rpc_ec = RpcEC.RPC_OK, response = ByteString.EMPTY)
        onWorker { manager.disconnect() }
        assertEquals("TTP_SERVICE/DISCONNECT_READER", calls.last())
        assertEquals(1, shadowOf(context).unboundServiceConnections.size)
        assertTrue(reported.isEmpty())
    }

    @Test
    fun unbindsEvenWhenTheDisconnectRequestFails() {
        answer = ok(TtpDiscoverReaderResponse(TtpReader("SIM-1", true), null))
        onWorker { manager.makeRequest(TtpServiceRequestName.DISCOVER_READER, TtpDiscoverReaderRequest(), TtpDiscoverReaderResponse.ADAPTER) }

        answer = RpcResponse(rpc_ec = RpcEC.SERVER_BUSY, error_message = "busy")
        try {
            onWorker { manager.disconnect() }
            fail("expected the RPC error")
        } catch (e: IllegalStateException) {
            assertEquals(1, shadowOf(context).unboundServiceConnections.size)
        }
    }
}
