/*
 * Uploads batches of ProxyEventPb to the client logger's reportEvent RPC on the IO dispatcher and
 * tracks each attempt in MonitorLogSystem as a TAPE upload of PROXY_EVENT. The batch's encoded
 * size is measured first and an upload is opened to get a transaction id. Each of the three return
 * paths (no network, nothing convertible, RPC sent) closes that id with an outcome before
 * returning a Dispatcher.Result.
 */
package com.stripe.jvmcore.clientlogger.event

import com.stripe.batchdispatcher.Dispatcher
import com.stripe.crpcclient.CrpcResponse.Companion.getErrorMessage
import com.stripe.crpcclient.CrpcResponse.Companion.getThrowable
import com.stripe.crpcclient.CrpcResponse.Companion.toOutcome
import com.stripe.jvmcore.clientlogger.toClientLoggerProxyEventPb
import com.stripe.jvmcore.clientlogger.toResult
import com.stripe.loggingmodels.Outcome
import com.stripe.logwriter.LogWriter
import com.stripe.monitorlogsystem.BatchedLogRpcEndpoint
import com.stripe.monitorlogsystem.BatchedLogUploadSize
import com.stripe.monitorlogsystem.DropReason
import com.stripe.monitorlogsystem.LoggingFramework
import com.stripe.monitorlogsystem.MonitorLogSystem
import com.stripe.monitorlogsystem.ProtobufType
import com.stripe.proto.api.gator.ProxyEventPb
import com.stripe.proto.terminal.clientlogger.pub.api.ClientLoggerApi
import com.stripe.proto.terminal.clientlogger.pub.api.ReportEventRequest
import dagger.Lazy
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class LegacyClientLoggerEventDispatcher constructor(
    private val io: CoroutineDispatcher,
    private val api: Lazy<ClientLoggerApi>,
    private val logWriter: LogWriter,
    private val isNetworkAvailable: Provider<Boolean>,
    private val monitorLogSystem: MonitorLogSystem
) : Dispatcher<ProxyEventPb> {
    override suspend fun dispatch(batch: List<ProxyEventPb>): Dispatcher.Result = withContext(io) {
        // Sums each event's encoded byte length, e.g. events of 100, 120 and 80 bytes give 300,
        // which fromBytes turns into a size value for the monitor.
        val numBytes = batch.sumOf { it.encode().size }

        val size = BatchedLogUploadSize.fromBytes(
            bytes = numBytes
        )

        // The returned id must be passed to onLogUploadComplete so the start and the end of this
        // attempt are matched.
        val transactionId = monitorLogSystem.onLogUploadStart(
            loggingFramework = LoggingFramework.TAPE,
            protobufType = ProtobufType.PROXY_EVENT,
            endpoint = BatchedLogRpcEndpoint.CLIENTLOGGER_REPORT_EVENT,
            payloadSize = size
        )

        // Checked before conversion and before the API is touched. Without a network, the upload
        // is closed as NetworkUnavailable and the batch is returned for retry with NO_NETWORK.
        if (!isNetworkAvailable.get()) {
            monitorLogSystem.onLogUploadComplete(
                outcome = Outcome.RpcTransportError.NetworkUnavailable,
                operationId = transactionId
            )

            return@withContext Dispatcher.Result.Retry(
                reason = Dispatcher.Result.RetryReason.NO_NETWORK
            )
        }

        // mapNotNull drops events whose conversion returns null, so a partial batch is still sent,
        // e.g. 5 events with 2 failures sends 3. The dropped ones get no individual report here.
        val eventRequest = ReportEventRequest(
            events = batch.mapNotNull {
                it.toClientLoggerProxyEventPb(
                    logWriter = logWriter
                )
            }
        )

        // Reached only when no event converted, which includes an empty input batch. The batch is
        // then closed as InvalidRequest, recorded as dropped, and returned as Drop so it is not
        // retried.
        if (eventRequest.events.isEmpty()) {
            monitorLogSystem.onLogUploadComplete(
                outcome = Outcome.RpcApplicationError.InvalidRequest,
                operationId = transactionId
            )

            monitorLogSystem.onDroppedLogBatch(
                dropReason = DropReason.FAILED_TO_CONVERT_MODEL_SCHEMA,
                loggingFramework = LoggingFramework.TAPE,
                protobufType = ProtobufType.PROXY_EVENT,
                reason = "Failed to convert the ProxyEventPb model from Gator " +
                    "schema to ClientLogger schema"
            )

            return@withContext Dispatcher.Result.Drop
        }

        // The API is resolved only here, after both early exits.
        val response = api.get().reportEvent(eventRequest)

        // The error message and stack trace come from the response and may be null when it carries
        // no failure.
        monitorLogSystem.onLogUploadComplete(
            outcome = response.toOutcome(),
            operationId = transactionId,
            errorMessage = response.getErrorMessage(),
            stackTrace = response.getThrowable()?.stackTraceToString()
        )

        // The response alone determines whether the batch is kept, retried or dropped, through
        // toResult.
        response.toResult()
    }
}
