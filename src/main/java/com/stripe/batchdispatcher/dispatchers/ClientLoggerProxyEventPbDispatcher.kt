/*
 * Uploads a batch of ProxyEventPb events as a single ReportEventRequest and tracks the attempt
 * through MonitorLogSystem. dispatch runs on the injected coroutine dispatcher and records an
 * upload start tagged SQLITE_KMP and PROXY_EVENT. It then either returns a no-network retry, or
 * calls reportEvent and records the response's outcome, error message, stack trace and status code
 * under the same operation id.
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
import com.stripe.proto.terminal.clientlogger.pub.api.ProxyEventPb
import com.stripe.proto.terminal.clientlogger.pub.api.ReportEventRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ClientLoggerProxyEventPbDispatcher(
    private val dispatcher: CoroutineDispatcher,
    private val api: Lazy<KmpClientLoggerApi>,
    private val isNetworkAvailableProvider: IsNetworkAvailableProvider,
    private val monitorLogSystem: MonitorLogSystem,
) : Dispatcher<ProxyEventPb> {
    override suspend fun dispatch(batch: List<ProxyEventPb>): Dispatcher.Result {
        return withContext(dispatcher) {
            val request = ReportEventRequest(batch)
            // onLogUploadStart must run first: its id links the later completion record, and both
            // return paths below report completion with it.
            val opId =
                monitorLogSystem.onLogUploadStart(
                    loggingFramework = LoggingFramework.SQLITE_KMP,
                    protobufType = ProtobufType.PROXY_EVENT,
                    endpoint = BatchedLogRpcEndpoint.CLIENTLOGGER_REPORT_EVENT,
                    payloadSize = BatchedLogUploadSize.fromBytes(
                        ReportEventRequest.ADAPTER.encodedSize(request).toLong()
                    ),
                )

            // When offline, reportEvent is not called, the Lazy api is not resolved, and the
            // result is a Retry with NO_NETWORK.
            if (!isNetworkAvailableProvider.isNetworkAvailable()) {
                monitorLogSystem.onLogUploadComplete(
                    outcome = Outcome.RpcTransportError.NetworkUnavailable,
                    operationId = opId,
                )
                return@withContext Dispatcher.Result.Retry(
                    Dispatcher.Result.RetryReason.NO_NETWORK
                )
            }

            val response =
                api.value.reportEvent(request)
            monitorLogSystem.onLogUploadComplete(
                outcome = response.toOutcome(),
                operationId = opId,
                errorMessage = response.getErrorMessage(),
                stackTrace = response.getThrowable()?.stackTraceToString(),
                affectedStatusCode = response.getStatusCode(),
            )
            // The Dispatcher.Result is derived from the response only after its details have been
            // recorded.
            response.toResult()
        }
    }
}
