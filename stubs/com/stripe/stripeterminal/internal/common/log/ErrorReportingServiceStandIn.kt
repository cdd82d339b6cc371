// Stands in for the error-reporting service the SDK's Sentry client sends to: a loopback HTTP
// server that takes the envelopes posted to /api/{project}/envelope/, keeps each one's text
// (gunzipped when sent gzipped) and answers 200. [dsn] is the DSN that points a client at it.
package com.stripe.stripeterminal.internal.common.log

import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.GZIPInputStream

class ErrorReportingServiceStandIn : Closeable {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    /** The envelopes received so far, as text. */
    val envelopes = CopyOnWriteArrayList<String>()

    val dsn: String
        get() = "http://public@127.0.0.1:${server.address.port}/1"

    init {
        server.createContext("/api/1/envelope/") { exchange ->
            val gzipped = exchange.requestHeaders.getFirst("Content-Encoding") == "gzip"
            val body = if (gzipped) GZIPInputStream(exchange.requestBody) else exchange.requestBody
            envelopes += body.readBytes().decodeToString()
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        server.start()
    }

    override fun close() = server.stop(0)
}
