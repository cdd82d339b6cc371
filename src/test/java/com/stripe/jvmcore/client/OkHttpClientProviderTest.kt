/*
 * Sends requests through the client built by AwsOkHttpClientProvider to a local HTTP server, and
 * checks that the gzip, user-agent and accept-language interceptors each leave their mark. The
 * server saves three headers and the raw body of every request; the observer saves the sizes of
 * each compression or the error of a failed one. Compression runs only when the decider lambda
 * returns true, and a body that throws while being written reaches the observer as a failure.
 */
package com.stripe.jvmcore.client

import com.stripe.jvmcore.restclient.AcceptLanguageInterceptor
import com.stripe.jvmcore.restclient.TerminalUserAgentInterceptor
import com.stripe.localeconfig.AcceptLanguageHeaderProvider
import com.sun.net.httpserver.HttpServer
import java.io.IOException
import java.net.InetSocketAddress
import java.util.Optional
import java.util.zip.GZIPInputStream
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.BufferedSink
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test

class OkHttpClientProviderTest {
    private lateinit var server: HttpServer
    private val received = mutableListOf<Map<String, String?>>()
    private val bodies = mutableListOf<ByteArray>()
    /**
     * Pairs of original and compressed byte counts, one per compressed request.
     */
    private val compressed = mutableListOf<Pair<Long, Long>>()
    private val failed = mutableListOf<Throwable>()

    private val observer = object : RequestCompressionObserver {
        override fun onRequestCompressed(request: Request, originalBytes: Long, compressedBytes: Long) {
            compressed += originalBytes to compressedBytes
        }

        override fun onRequestCompressionFailed(request: Request, originalBytes: Long, compressedBytes: Long, throwable: Throwable) {
            failed += throwable
        }
    }

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            received += listOf("Content-Encoding", "User-Agent", "Accept-Language")
                .associateWith { exchange.requestHeaders.getFirst(it) }
            bodies += exchange.requestBody.readBytes()
            // A length of -1 sends 200 with no response body.
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        server.start()
    }

    @After
    fun stopServer() = server.stop(0)

    /**
     * The decider lambda returns compress, so each test chooses per request whether the body is
     * gzipped.
     */
    private fun client(compress: Boolean) = AwsOkHttpClientProvider(
        setOf(
            GzipRequestBodyInterceptor({ compress }, observer),
            TerminalUserAgentInterceptor { "terminal-test/1.0" },
            AcceptLanguageInterceptor(object : AcceptLanguageHeaderProvider {
                override val acceptLanguage = "nl-BE"
            }),
        ),
        Optional.empty(),
    ).get()

    /**
     * Returns only the status code; the response is closed by use.
     */
    private fun post(compress: Boolean, body: RequestBody) = client(compress).newCall(
        Request.Builder().url("http://127.0.0.1:${server.address.port}/log").post(body).build()
    ).execute().use { it.code }

    @Test
    fun requestGoesThroughTheInterceptorsGzipped() {
        // 6 characters repeated 200 times give 1200 bytes that compress well.
        val text = "event ".repeat(200)
        assertEquals(200, post(compress = true, text.toRequestBody()))

        val headers = received.single()
        assertEquals("gzip", headers["Content-Encoding"])
        assertEquals("terminal-test/1.0", headers["User-Agent"])
        assertEquals("nl-BE", headers["Accept-Language"])
        assertEquals(text, GZIPInputStream(bodies.single().inputStream()).readBytes().decodeToString())
        // The observer gets 1200 as the original size and the bytes the server actually received
        // as the compressed size.
        assertEquals(text.length.toLong() to bodies.single().size.toLong(), compressed.single())

        // Without the decider's consent the body goes as it is.
        assertEquals(200, post(compress = false, text.toRequestBody()))
        // The second request, index 1, has no Content-Encoding header.
        assertNull(received[1]["Content-Encoding"])
        assertEquals(text, bodies[1].decodeToString())
    }

    @Test
    fun aBodyThatFailsIsReportedAndTheRequestFails() {
        val failing = object : RequestBody() {
            override fun contentType() = null

            override fun writeTo(sink: BufferedSink) {
                // Some bytes are written before the throw, so a partial body must still be treated
                // as a failure.
                sink.writeUtf8("partial")
                throw IllegalStateException("body broke")
            }
        }
        try {
            post(compress = true, failing)
            fail("the request should fail")
        } catch (e: IOException) {
            // OkHttp hands a failure of the body on as an IOException.
        } catch (e: IllegalStateException) {
            // The body's own exception may also come through unwrapped; both ways the request
            // fails.
            assertEquals("body broke", e.message)
        }
        assertTrue(failed.single() is IllegalStateException)
        // A failed body is never reported as compressed.
        assertTrue(compressed.isEmpty())
    }
}
