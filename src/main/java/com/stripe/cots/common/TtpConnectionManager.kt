/*
 * Keeps a binding to a TTP service over AIDL and turns its callback-based RPCs into suspending
 * calls that return decoded protobuf messages. The constructor builds a connection listener,
 * passes it to an AidlServiceConnection, and hands that connection to an AidlRpcClient. On
 * connect, an update listener is registered, and on disconnect the `unexpected` flag is emitted on
 * disconnectFlow. makeRequest binds on demand, suspends until CoroutineRpcListener supplies the
 * reply, and maps error replies to exceptions. disconnect sends a disconnect request, then unbinds
 * whether or not that request succeeded.
 */
package com.stripe.cots.common

import android.content.Context
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.stripe.core.aidlrpc.AidlRpcException
import com.stripe.core.aidlrpc.AidlRpcListener
import com.stripe.core.aidlrpcclient.AidlConnectionListener
import com.stripe.core.aidlrpcclient.AidlRpcClient
import com.stripe.core.aidlrpcclient.AidlServiceConnection
import com.stripe.cots.aidlservice.TtpDisconnectReaderRequest
import com.stripe.cots.aidlservice.TtpDisconnectReaderResponse
import com.stripe.cots.aidlservice.TtpUpdateRequirements
import com.stripe.crpcclient.CrpcResponse
import com.stripe.crpcclient.toResponseType
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.proto.net.rpc.base.RpcResponse
import com.stripe.stripeterminal.internal.common.log.ErrorReporter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * appScope runs the listener registration started on connect, while dispatcher runs only the bind
 * call. isSimulated picks which service class is bound.
 */
internal class TtpConnectionManager(
    private val context: Context,
    private val dispatcher: CoroutineDispatcher,
    internal val appScope: CoroutineScope,
    loggerFactory: LoggerFactory,
    connectionOwner: String,
    private val isSimulated: Boolean,
    internal val errorReporter: ErrorReporter,
) {

    private val emptyRequestContextProvider = EmptyRequestContextProvider()

    @Suppress("MemberVisibilityCanBePrivate")
    internal val aidlClient: AidlRpcClient

    private val aidlServiceConnection: AidlServiceConnection

    private val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>

    /**
     * A shared flow with no replay, so an emission made while nobody collects is lost rather than
     * kept for later collectors.
     */
    private val _disconnectFlow = MutableSharedFlow<Boolean>()
    val disconnectFlow: Flow<Boolean> = _disconnectFlow.asSharedFlow()

    /**
     * Only the read-only updateRequirementsFlow view is public, but it is the same flow object, so
     * casting would expose emit.
     */
    internal val _updateRequirementsFlow = MutableSharedFlow<TtpUpdateRequirements>()
    val updateRequirementsFlow: Flow<TtpUpdateRequirements> = _updateRequirementsFlow

    init {
        aidlServiceConnection = AidlServiceConnection(object : AidlConnectionListener {
            override fun onConnect() {
                // Registration runs as a separate coroutine, so onConnect returns before it
                // finishes. A failure is reported and then rethrown inside that coroutine, not to
                // the connection.
                appScope.launch {
                    try {
                        aidlClient.setUpdateListener("TTP_SERVICE", updateListener)
                    } catch (e: AidlRpcException) {
                        errorReporter.reportError(e)
                        throw e
                    }
                }
            }

            override fun onDisconnect(unexpected: Boolean) {
                // With no replay or extra buffer, emit waits until every current collector takes
                // the value, so this blocks the callback thread until then.
                runBlocking {
                    _disconnectFlow.emit(unexpected)
                }
            }
        }, connectionOwner, loggerFactory)

        // The listener above reads aidlClient only inside callbacks, which fire after binding, so
        // assigning the client after the connection is safe.
        aidlClient = AidlRpcClient(
            context,
            emptyRequestContextProvider,
            aidlServiceConnection,
            loggerFactory
        )
        logger = loggerFactory.create("TtpConnectionManager")
    }

    /**
     * Lazy, so it exists by the first onConnect even though it is declared after init.
     */
    private val updateListener by lazy { UpdateListener(this) }

    /**
     * Does nothing when already bound; otherwise binds on dispatcher and reports, then rethrows,
     * bind failures.
     */
    private suspend fun bindIfNeeded() {
        if (!isConnected()) {
            withContext(dispatcher) {
                try {
                    val serviceName = if (isSimulated) {
                        "com.stripe.cots.aidlservice.simulated.SimulatedTtpService"
                    } else {
                        "com.stripe.cots.aidlservice.TtpService"
                    }
                    aidlClient.bindToService("", context.packageName, serviceName)
                } catch (e: AidlRpcException) {
                    errorReporter.reportError(e)
                    throw e
                }
            }
        }
    }

    private fun isConnected(): Boolean {
        return aidlServiceConnection.isServiceConnected()
    }

    /**
     * Returns at once when not bound, so no request is sent and no unbind is tried.
     */
    suspend fun disconnect() {
        if (!isConnected()) {
            return
        }

        try {
            makeRequest(
                method = TtpServiceRequestName.DISCONNECT_READER,
                request = TtpDisconnectReaderRequest(),
                responseAdapter = TtpDisconnectReaderResponse.ADAPTER
            )
        } finally {
            // Unbinding runs even if the disconnect request threw. If unbinding also throws, that
            // exception replaces the request's.
            try {
                aidlClient.unbindFromService()
            } catch (e: AidlRpcException) {
                errorReporter.reportError(e)
                throw e
            }
        }
    }

    suspend fun <Request : Message<Request, *>, Response : Message<Response, *>> makeRequest(
        method: TtpServiceRequestName,
        request: Request,
        responseAdapter: ProtoAdapter<Response>
    ): Response {
        bindIfNeeded()
        // Checked again after binding so a request is never sent over an unbound connection; the
        // caller gets ReaderNotConnectedException instead.
        if (!isConnected()) {
            throw ReaderNotConnectedException()
        }
        // The coroutine stays suspended until the listener's onComplete resumes it, so a reply
        // that never arrives leaves the caller waiting with no timeout.
        val result: RpcResponse = suspendCoroutine { cont ->
            try {
                aidlClient.makeRequest(
                    "TTP_SERVICE",
                    method.name,
                    request,
                    CoroutineRpcListener(cont)
                )
            } catch (e: AidlRpcException) {
                errorReporter.reportError(e)
                throw e
            }
        }
        val responseWrapped = result.toResponseType(responseAdapter)
        // For example, an application error with code 3 and message "busy" throws
        // IllegalStateException("App Error: 3 'busy'"), and only Success yields the typed
        // response.
        return when (responseWrapped) {
            is CrpcResponse.Success -> responseWrapped.response
            is CrpcResponse.ApplicationError -> throw IllegalStateException("App Error: ${responseWrapped.code} '${responseWrapped.message}'")
            is CrpcResponse.RpcError -> throw IllegalStateException("RPC Error: ${responseWrapped.code} '${responseWrapped.message}'")
        }
    }

    /**
     * Runs as a binder callback. It decodes the raw bytes as an RpcResponse and resumes the
     * waiting coroutine with it, so each instance serves exactly one request.
     */
    class CoroutineRpcListener(private val cont: Continuation<RpcResponse>) :
        AidlRpcListener.Stub() {
        override fun onComplete(completeBytes: ByteArray) {
            val response = RpcResponse.ADAPTER.decode(completeBytes)
            cont.resume(response)
        }
    }
}
