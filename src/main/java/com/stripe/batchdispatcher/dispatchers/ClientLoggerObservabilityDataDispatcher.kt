/*
 * Uploads a batch of ObservabilityData records to the client logger API and reports each attempt
 * to MonitorLogSystem. dispatch wraps the batch in one ReportObservabilityDataRequest and opens a
 * monitored upload operation. It then either stops early with a no-network retry, or sends the
 * request and closes the operation with the response's details. The logging framework recorded for
 * the upload comes from the constructor, so whoever builds the dispatcher chooses that tag.
 */
package com.stripe.batchdispatcher.dispatchers

import com.stripe.batchdispatcher.Dispatcher
import com.stripe.crpcclient.CrpcResponse.Companion.getErrorMessage
import com.stripe.crpcclient.CrpcResponse.Companion.getStatusCode
import com.stripe.crpcclient.CrpcResponse.Companion.getThrowable
import com.stripe.crpcclient.CrpcResponse.Companion.toOutcome
import com.stripe.crpcclient.api.KmpClientLoggerApi
import com.stripe.loggingmodels.Outcome
import com.stripe.monitorlogsystem.BatchedLogRpcEndpoint
import com.stripe.monitorlogsystem.BatchedLogUploadSize
import com.stripe.monitorlogsystem.LoggingFramework
import com.stripe.monitorlogsystem.MonitorLogSystem
import com.stripe.monitorlogsystem.ProtobufType
import com.stripe.network.IsNetworkAvailableProvider
import com.stripe.proto.terminal.clientlogger.pub.api.ReportObservabilityDataRequest
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ClientLoggerObservabilityDataDispatcher(
    private val io: CoroutineDispatcher,
    private val api: Lazy<KmpClientLoggerApi>,
    private val isNetworkAvailableProvider: IsNetworkAvailableProvider,
    private val monitorLogSystem: MonitorLogSystem,
    private val loggingFramework: LoggingFramework,
) : Dispatcher<ObservabilityData> {
    override suspend fun dispatch(batch: List<ObservabilityData>): Dispatcher.Result {
        return withContext(io) {
            // An empty batch is not skipped here: it is still wrapped, measured and, if the
            // network is available, sent.
            val request = ReportObservabilityDataRequest(batch)
            // The size comes from the encoded request and is computed before the network check, so
            // it is recorded even when nothing is sent. The returned id must be passed to
            // onLogUploadComplete to close this operation.
            val opId =
                monitorLogSystem.onLogUploadStart(
                    loggingFramework = loggingFramework,
                    protobufType = ProtobufType.OBSERVABILITY_DATA,
                    endpoint = BatchedLogRpcEndpoint.CLIENTLOGGER_REPORT_OBSERVABILITY_DATA,
                    payloadSize = BatchedLogUploadSize.fromBytes(
                        ReportObservabilityDataRequest.ADAPTER.encodedSize(request).toLong()
                    ),
                )

            if (!isNetworkAvailableProvider.isNetworkAvailable()) {
                monitorLogSystem.onLogUploadComplete(
                    outcome = Outcome.RpcTransportError.NetworkUnavailable,
                    operationId = opId,
                )
                // The api is not read on this path, so this call does not create the Lazy client
                // while offline.
                return@withContext Dispatcher.Result.Retry(
                    Dispatcher.Result.RetryReason.NO_NETWORK
                )
            }

            val response =
                api.value.reportObservabilityData(request)
            // The outcome, error message, stack trace and status code are all read from the same
            // response, so the completion record matches the result returned below.
            monitorLogSystem.onLogUploadComplete(
                outcome = response.toOutcome(),
                operationId = opId,
                errorMessage = response.getErrorMessage(),
                stackTrace = response.getThrowable()?.stackTraceToString(),
                affectedStatusCode = response.getStatusCode(),
            )
            response.toResult()
        }
    }
}
