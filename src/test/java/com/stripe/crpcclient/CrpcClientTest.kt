/*
 * Runs CrpcClient against a local HTTP server that replies with encoded RpcResponse envelopes, and
 * checks how each envelope becomes a CrpcResponse subtype, its retry flag and its logging outcome.
 * A second test checks timeout equality and how a reader IP and domain become a base URL. The
 * server answers in queue order, so the three posts get success, an application error and an RPC
 * error in turn.
 */
package com.stripe.crpcclient

import com.stripe.loggingmodels.Outcome
import com.stripe.proto.net.rpc.base.ApplicationEC
import com.stripe.proto.net.rpc.base.RpcEC
import com.stripe.proto.net.rpc.base.RpcResponse
import com.stripe.proto.terminal.clientlogger.pub.api.ReportTraceRequest
import com.stripe.proto.terminal.clientlogger.pub.api.ReportTraceResponse
import com.stripe.terminal.crpc.LocalIpReaderResolutionStrategy
import com.sun.net.httpserver.HttpServer
import dagger.Lazy
import java.net.InetSocketAddress
import java.net.ServerSocket
import kotlin.time.Duration.Companion.seconds
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CrpcClientTest {
    /**
     * A new client per call; the base URL comes from the provider lambda.
     */
    private fun client(baseUrl: String) = CrpcClient.Builder(OkHttpClient()).baseUrlProvider { baseUrl }.build()

    private fun post(baseUrl: String) = client(baseUrl).blockingPost(
        "ClientLoggerService", "ReportTrace", ReportTraceRequest(), ReportTraceRequest.ADAPTER, ReportTraceResponse.ADAPTER,
    )

    @Test
    fun envelopesBecomeResponsesAndOutcomes() {
        // Taken off one per request, so the order of posts below must match this order.
        val answers = ArrayDeque(
            listOf(
                RpcResponse(rpc_ec = RpcEC.RPC_OK, response = ReportTraceResponse().encodeByteString()),
                RpcResponse(application_ec = ApplicationEC.ILLEGAL_STATE, error_message = "Transaction is cancelled by the user."),
                RpcResponse(rpc_ec = RpcEC.SERVER_BUSY, error_message = "busy"),
            )
        )
        val paths = mutableListOf<String>()
        // Port 0 lets the system pick a free port, read back from server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            paths += exchange.requestURI.path
            // Each reply is a raw encoded envelope with HTTP 200; success or failure is carried
            // inside the envelope, not in the status code.
            val bytes = answers.removeFirst().encode()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        try {
            val baseUrl = "http://127.0.0.1:${server.address.port}"
            val ok = post(baseUrl)
            assertTrue(ok is CrpcResponse.Success)
            assertEquals(Outcome.Ok, with(CrpcResponse) { ok.toOutcome() })

            val cancelled = post(baseUrl) as CrpcResponse.ApplicationError
            // This application error with this message counts as a user cancellation.
            assertTrue(cancelled.isCancellation())
            assertEquals("rpc_application_error_illegal_state", with(CrpcResponse) { cancelled.toOutcome() }.outcome)

            val busy = post(baseUrl) as CrpcResponse.RpcError
            assertTrue(busy.isRetryable)
            assertEquals("busy", with(CrpcResponse) { busy.getErrorMessage() })
            // Every post went to "/service/method", here /ClientLoggerService/ReportTrace.
            assertEquals(listOf("/ClientLoggerService/ReportTrace"), paths.distinct())
        } finally {
            server.stop(0)
        }

        // Nothing listens on a port just closed: the transport error is retryable.
        val port = ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1")).use { it.localPort }
        val unreachable = post("http://127.0.0.1:$port") as CrpcResponse.RpcError
        assertEquals(RpcEC.SERVER_UNREACHABLE, unreachable.code)
        assertTrue(unreachable.isRetryable)
        // A bad request is not retryable, unlike busy and unreachable.
        assertFalse(CrpcResponse.RpcError<ReportTraceResponse>(RpcEC.BAD_REQUEST).isRetryable)
    }

    @Test
    fun timeoutsAndResolution() {
        // Specified timeouts compare by their duration.
        assertEquals(CrpcTimeout.Specified(5.seconds), CrpcTimeout.Specified(5.seconds))
        assertFalse(CrpcTimeout.Specified(5.seconds) == CrpcTimeout.Specified(6.seconds))

        val resolver = DefaultCrpcServiceResolver<String>(
            Lazy { CrpcClient.Builder(OkHttpClient()) },
            LocalIpReaderResolutionStrategy,
        ) { "service" }
        // The resolver returns whatever its factory lambda builds, here "service".
        assertEquals("service", resolver.resolve("192.168.1.20", "example.test"))
        assertEquals(
            "https://192-168-1-20.example.test:4443",
            LocalIpReaderResolutionStrategy.resolve("192.168.1.20", "example.test"),
        )
    }
}
