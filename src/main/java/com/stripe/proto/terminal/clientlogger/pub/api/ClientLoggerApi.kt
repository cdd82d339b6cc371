/*
 * Declares the client logger's three upload calls, each a suspending call that sends one request
 * and returns its reply wrapped in a CrpcResponse.
 */
package com.stripe.proto.terminal.clientlogger.pub.api

import com.stripe.crpcclient.CrpcResponse

/**
 * The client logger's upload service.
 */
interface ClientLoggerApi {
    suspend fun reportEvent(request: ReportEventRequest): CrpcResponse<ReportEventResponse>

    suspend fun reportTrace(request: ReportTraceRequest): CrpcResponse<ReportTraceResponse>

    suspend fun reportObservabilityData(request: ReportObservabilityDataRequest): CrpcResponse<ReportObservabilityDataResponse>
}
