/*
 * Runs HttpKioskBackend against an in-process HttpServer whose handler pops scripted replies from
 * a queue, counts calls and records three request headers per call. Each test queues replies,
 * calls the backend, and checks one of four things: the mapped ApiException, the number of
 * attempts, the session callbacks, or the config ETag exchange.
 */
package be.zallelin.kiosk.data

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test

/** HttpKioskBackend's rules: error mapping, retries, 401, KIOSK_DISABLED and the config ETag. */
class HttpKioskBackendTest {
    private class Reply(val status: Int, val body: String = "", val headers: Map<String, String> = emptyMap())

    /**
     * Replies are consumed in order, one per request. When the queue is empty, the handler answers
     * 500.
     */
    private val replies = ConcurrentLinkedQueue<Reply>()
    private val calls = AtomicInteger()
    private val requestHeaders = ConcurrentLinkedQueue<Map<String, String?>>()
    private lateinit var server: HttpServer
    private var unauthorized = 0
    private val disabled = mutableListOf<Boolean>()
    private lateinit var backend: HttpKioskBackend

    @Before
    fun start() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            calls.incrementAndGet()
            requestHeaders += listOf("Authorization", "If-None-Match", "Accept-Language")
                .associateWith { exchange.requestHeaders.getFirst(it) }
            val reply = replies.poll() ?: Reply(500)
            reply.headers.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
            val bytes = reply.body.toByteArray()
            // A length of -1 tells HttpServer that there is no body; this is used for empty
            // replies such as a 304 or a bare 503.
            exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
            exchange.close()
        }
        server.start()
        // The four lambdas supply the language and the bearer token, count the 401 replies, and
        // collect each reported disabled flag.
        val context = LocationSet({ "fr" }, { "tok-1" }, { unauthorized++ }, { disabled += it })
        backend = HttpKioskBackend("http://127.0.0.1:${server.address.port}/".toHttpUrl(), context, OkHttpClient())
    }

    @After
    fun stop() = server.stop(0)

    /**
     * fail throws AssertionError, which this catch lets through. The extra throw only gives the
     * try branch the type Nothing, so the whole expression is an ApiException.
     */
    private fun failure(block: suspend () -> Unit): ApiException = try {
        runBlocking { block() }
        fail("expected ApiException")
        throw AssertionError()
    } catch (e: ApiException) {
        e
    }

    @Test
    fun errorsMapToCodesAndNotifyTheSession() {
        // A known error code in the body wins over the status, and the alternatives' times are
        // copied as given.
        replies += Reply(409, """{"error":{"code":"fully_booked","message":"vol","details":{"alternatives":[{"when":"2026-01-02T10:00:00+01:00"}]}}}""")
        val full = failure { backend.createBooking(BookingRequest("q1", Passenger(), "in_taxi", idempotencyKey = "k", lang = "nl")) }
        assertEquals(ErrorCode.FULLY_BOOKED, full.code)
        assertEquals(listOf("2026-01-02T10:00:00+01:00"), full.alternatives)

        // No known code: the status decides (401 → UNAUTHORIZED, 429 → RATE_LIMITED), 404 is "unsupported".
        replies += Reply(401, "nope")
        assertEquals(ErrorCode.UNAUTHORIZED, failure { backend.getBooking("b1") }.code)
        assertEquals(1, unauthorized)
        replies += Reply(429)
        assertEquals(ErrorCode.RATE_LIMITED, failure { backend.getBooking("b1") }.code)
        replies += Reply(404)
        assertTrue(failure { backend.getAvailability() }.isUnsupported)

        replies += Reply(403, """{"error":{"code":"kiosk_disabled"}}""")
        assertEquals(ErrorCode.KIOSK_DISABLED, failure { backend.getAvailability() }.code)
        replies += Reply(200, """{"mode":"fixed","status":"available","eta_min":5}""")
        runBlocking { backend.getAvailability() }
        // The kiosk_disabled reply reports true, and the next successful reply reports false, one
        // callback each.
        assertEquals(listOf(true, false), disabled)
        // The token and language go with every request.
        assertEquals("Bearer tok-1", requestHeaders.last()["Authorization"])
        assertEquals("fr", requestHeaders.last()["Accept-Language"])
    }

    @Test
    fun retriesOnlyTransientFailures() {
        // Two transient statuses followed by a success make three calls in all.
        replies += Reply(503); replies += Reply(502)
        replies += Reply(200, """{"id":"q1","price_cents":1250}""")
        assertEquals(1250, runBlocking { backend.createQuote(QuoteRequest()) }.priceCents)
        assertEquals(3, calls.get())

        // At most three attempts, then the error is thrown.
        calls.set(0)
        repeat(3) { replies += Reply(504) }
        assertEquals(504, failure { backend.getPayment("p1") }.httpStatus)
        assertEquals(3, calls.get())

        // A 500 or a known error code is not retried.
        calls.set(0)
        // One call for the plain 500 and one for the 503 that carries a known code make two calls,
        // so neither was retried.
        replies += Reply(500)
        failure { backend.getPayment("p1") }
        replies += Reply(503, """{"error":{"code":"provider_unavailable"}}""")
        assertEquals(ErrorCode.PROVIDER_UNAVAILABLE, failure { backend.getPayment("p1") }.code)
        assertEquals(2, calls.get())

        // No server at all: a network error, after the retries.
        server.stop(0)
        // With the server stopped, no reply exists, so the failure is flagged as a network error.
        assertTrue(failure { backend.getPayment("p1") }.isNetwork)
    }

    @Test
    fun configIsFetchedWithItsEtag() {
        // The ETag is stored verbatim, quotes included, and sent back as If-None-Match. The first
        // fetch, with a null ETag, sends no such header, and a 304 maps to NotModified.
        replies += Reply(200, """{"version":7}""", mapOf("ETag" to "\"7\""))
        val updated = runBlocking { backend.fetchConfig(null) } as ConfigUpdated
        assertEquals(7, updated.config.version)
        assertEquals("\"7\"", updated.etag)
        assertEquals(null, requestHeaders.last()["If-None-Match"])

        replies += Reply(304)
        assertEquals(NotModified, runBlocking { backend.fetchConfig("\"7\"") })
        assertEquals("\"7\"", requestHeaders.last()["If-None-Match"])
    }
}
