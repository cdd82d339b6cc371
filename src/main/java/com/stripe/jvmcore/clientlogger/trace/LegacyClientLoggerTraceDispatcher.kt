/*
 * Uploads a batch of Gator proxy spans to the client logger trace endpoint on the io dispatcher
 * and reports each upload to the monitor log system. Every call opens an upload operation first,
 * then closes it on one of three return paths. If the network is missing, it asks for a retry. If
 * no span converts, it drops the batch. Otherwise it maps the RPC response to a dispatcher result.
 */
package com.stripe.jvmcore.clientlogger.trace

import com.stripe.batchdispatcher.Dispatcher
import com.stripe.crpcclient.CrpcResponse.Companion.getErrorMessage
import com.stripe.crpcclient.CrpcResponse.Companion.getThrowable
import com.stripe.crpcclient.CrpcResponse.Companion.toOutcome
import com.stripe.jvmcore.clientlogger.toClientLoggerProxySpanPb
import com.stripe.jvmcore.clientlogger.toResult
import com.stripe.loggingmodels.Outcome
import com.stripe.logwriter.LogWriter
import com.stripe.monitorlogsystem.BatchedLogRpcEndpoint
import com.stripe.monitorlogsystem.BatchedLogUploadSize
import com.stripe.monitorlogsystem.DropReason
import com.stripe.monitorlogsystem.LoggingFramework
import com.stripe.monitorlogsystem.MonitorLogSystem
import com.stripe.monitorlogsystem.ProtobufType
import com.stripe.proto.api.gator.ProxySpanPb
import com.stripe.proto.terminal.clientlogger.pub.api.ClientLoggerApi
import com.stripe.proto.terminal.clientlogger.pub.api.ReportTraceRequest
import dagger.Lazy
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class LegacyClientLoggerTraceDispatcher(
    private val io: CoroutineDispatcher,
    private val api: Lazy<ClientLoggerApi>,
    private val logWriter: LogWriter,
    private val isNetworkAvailable: Provider<Boolean>,
    private val monitorLogSystem: MonitorLogSystem
) : Dispatcher<ProxySpanPb> {

    @Suppress("ReturnCount")
    override suspend fun dispatch(batch: List<ProxySpanPb>): Dispatcher.Result {
        return withContext(io) {
            // Size is measured on the original Gator encoding before conversion, so spans later
            // discarded by the mapping still count toward the reported payload.
            val batchSizeInBytes = batch.sumOf { it.encode().size }
            val onLogUploadCompleteArgs = monitorLogSystem.onLogUploadStart(
                loggingFramework = LoggingFramework.TAPE,
                protobufType = ProtobufType.PROXY_SPAN,
                endpoint = BatchedLogRpcEndpoint.CLIENTLOGGER_REPORT_TRACE,
                payloadSize = BatchedLogUploadSize.fromBytes(
                    bytes = batchSizeInBytes
                )
            )

            // Checked before any conversion, so an offline attempt returns Retry without touching
            // or shrinking the batch.
            if (!isNetworkAvailable.get()) {
                monitorLogSystem.onLogUploadComplete(
                    outcome = Outcome.RpcTransportError.NetworkUnavailable,
                    operationId = onLogUploadCompleteArgs
                )
                return@withContext Dispatcher.Result.Retry(
                    Dispatcher.Result.RetryReason.NO_NETWORK
                )
            }

            // Spans whose conversion returns null are skipped one by one; for example, with 5
            // spans in and 2 unconvertible, a request with 3 is sent.
            val proxySpanPbBatch = batch.mapNotNull { proxySpanPb ->
                proxySpanPb.toClientLoggerProxySpanPb(logWriter = logWriter)
            }
            // Reached only when every span failed to convert, or when the input batch was already
            // empty. Either way it reports InvalidRequest and a dropped batch.
            if (proxySpanPbBatch.isEmpty()) {
                monitorLogSystem.onLogUploadComplete(
                    outcome = Outcome.RpcApplicationError.InvalidRequest,
                    operationId = onLogUploadCompleteArgs
                )
                monitorLogSystem.onDroppedLogBatch(
                    loggingFramework = LoggingFramework.TAPE,
                    dropReason = DropReason.FAILED_TO_CONVERT_MODEL_SCHEMA,
                    protobufType = ProtobufType.PROXY_SPAN,
                    reason = "Failed to convert the ProxySpanPb model from Gator schema to " +
                        "ClientLogger schema"
                )
                return@withContext Dispatcher.Result.Drop
            }

            val request = ReportTraceRequest(proxySpanPbBatch)

            val response = api.get().reportTrace(request)

            // The completion report takes the outcome, error message and stack trace from the
            // response. The result handed back to the batcher is mapped separately by toResult.
            monitorLogSystem.onLogUploadComplete(
                outcome = response.toOutcome(),
                operationId = onLogUploadCompleteArgs,
                errorMessage = response.getErrorMessage(),
                stackTrace = response.getThrowable()?.stackTraceToString()
            )

            response.toResult()
        }
    }
}
