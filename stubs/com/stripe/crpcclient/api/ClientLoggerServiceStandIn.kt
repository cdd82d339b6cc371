// Stands in for the payment network's client-logger service, the upload endpoint of the log
// pipeline: a loopback HTTP server that takes the ReportEvent, ReportTrace and
// ReportObservabilityData batches as KmpClientLoggerApi posts them, keeps what it received, and
// answers with an OK RpcResponse envelope around the (empty) response message.
package com.stripe.crpcclient.api

import com.stripe.proto.net.rpc.base.RpcEC
import com.stripe.proto.net.rpc.base.RpcResponse
import com.stripe.proto.terminal.clientlogger.pub.api.ProxyEventPb
import com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb
import com.stripe.proto.terminal.clientlogger.pub.api.ReportEventRequest
import com.stripe.proto.terminal.clientlogger.pub.api.ReportEventResponse
import com.stripe.proto.terminal.clientlogger.pub.api.ReportObservabilityDataRequest
import com.stripe.proto.terminal.clientlogger.pub.api.ReportObservabilityDataResponse
import com.stripe.proto.terminal.clientlogger.pub.api.ReportTraceRequest
import com.stripe.proto.terminal.clientlogger.pub.api.ReportTraceResponse
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

class ClientLoggerServiceStandIn : Closeable {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    val events = CopyOnWriteArrayList<ProxyEventPb>()
    val spans = CopyOnWriteArrayList<ProxySpanPb>()
    val observabilityData = CopyOnWriteArrayList<ObservabilityData>()

    /** Requests answered so far, one entry per upload: the method name. */
    val uploads = CopyOnWriteArrayList<String>()

    val baseUrl: String
        get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/ClientLoggerService/") { exchange ->
            val method = exchange.requestURI.path.substringAfterLast('/')
            val body = exchange.requestBody.readBytes()
            val envelope = when (method) {
                "ReportEvent" -> {
                    events += ReportEventRequest.ADAPTER.decode(body).events
                    RpcResponse(rpc_ec = RpcEC.RPC_OK, response = ReportEventResponse().encodeByteString())
                }
                "ReportTrace" -> {
                    spans += ReportTraceRequest.ADAPTER.decode(body).spans
                    RpcResponse(rpc_ec = RpcEC.RPC_OK, response = ReportTraceResponse().encodeByteString())
                }
                "ReportObservabilityData" -> {
                    observabilityData += ReportObservabilityDataRequest.ADAPTER.decode(body).data_
                    RpcResponse(rpc_ec = RpcEC.RPC_OK, response = ReportObservabilityDataResponse().encodeByteString())
                }
                else -> RpcResponse(rpc_ec = RpcEC.BAD_REQUEST, error_message = "no method $method")
            }
            uploads += method
            val bytes = envelope.encode()
            // One request per connection, so a client never reuses a connection the server has
            // already dropped.
            exchange.responseHeaders.add("Connection", "close")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    override fun close() = server.stop(0)
}
