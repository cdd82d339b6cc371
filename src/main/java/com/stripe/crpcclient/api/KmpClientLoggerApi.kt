/*
 * Adapts the client logger's three upload RPCs onto one CRPC service. Each call names its method
 * and pairs the request and response adapters, with no extra headers. crpcClient.get() runs on
 * every call; because it is a dagger Lazy, it builds the client on first use and returns that same
 * instance afterwards.
 */
package com.stripe.crpcclient.api

import com.stripe.crpcclient.CrpcClient
import com.stripe.crpcclient.CrpcResponse
import com.stripe.proto.terminal.clientlogger.pub.api.ClientLoggerApi
import com.stripe.proto.terminal.clientlogger.pub.api.ReportEventRequest
import com.stripe.proto.terminal.clientlogger.pub.api.ReportEventResponse
import com.stripe.proto.terminal.clientlogger.pub.api.ReportObservabilityDataRequest
import com.stripe.proto.terminal.clientlogger.pub.api.ReportObservabilityDataResponse
import com.stripe.proto.terminal.clientlogger.pub.api.ReportTraceRequest
import com.stripe.proto.terminal.clientlogger.pub.api.ReportTraceResponse
import dagger.Lazy

/**
 * The client logger's upload RPCs, through the CRPC client.
 */
class KmpClientLoggerApi(private val crpcClient: Lazy<CrpcClient>) : ClientLoggerApi {
    /**
     * The method string becomes the last URL path segment, so it must match the server's method
     * name exactly.
     */
    override suspend fun reportEvent(request: ReportEventRequest): CrpcResponse<ReportEventResponse> =
        crpcClient.get().suspendingPost(SERVICE, "ReportEvent", request, ReportEventRequest.ADAPTER, ReportEventResponse.ADAPTER)

    override suspend fun reportTrace(request: ReportTraceRequest): CrpcResponse<ReportTraceResponse> =
        crpcClient.get().suspendingPost(SERVICE, "ReportTrace", request, ReportTraceRequest.ADAPTER, ReportTraceResponse.ADAPTER)

    override suspend fun reportObservabilityData(request: ReportObservabilityDataRequest): CrpcResponse<ReportObservabilityDataResponse> =
        crpcClient.get().suspendingPost(
            SERVICE,
            "ReportObservabilityData",
            request,
            ReportObservabilityDataRequest.ADAPTER,
            ReportObservabilityDataResponse.ADAPTER,
        )

    private companion object {
        // The first path segment after the base URL on every call.
        const val SERVICE = "ClientLoggerService"
    }
}
