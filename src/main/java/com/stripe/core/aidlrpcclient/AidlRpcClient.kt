/*
 * Gives callers a blocking bind and unbind of the AIDL RPC service plus two calls on it, turning
 * platform failures into AidlRpcException. Each call reads the connection's current result when it
 * is made. A call before the binding completes, or after the service goes away, therefore fails at
 * once instead of waiting.
 */
package com.stripe.core.aidlrpcclient

import android.content.Context
import android.content.Intent
import android.os.RemoteException
import com.squareup.wire.Message
import com.stripe.core.aidlrpc.AidlRpc
import com.stripe.core.aidlrpc.AidlRpcException
import com.stripe.core.aidlrpc.AidlRpcListener
import com.stripe.crpcclient.CrpcRequestContextProvider
import com.stripe.logging.terminal.log.LoggerFactory

/**
 * Makes RPC calls to a bound AIDL RPC service through [serviceConnection].
 */
class AidlRpcClient(
    private val context: Context,
    private val requestContextProvider: CrpcRequestContextProvider,
    private val serviceConnection: AidlServiceConnection,
    loggerFactory: LoggerFactory,
) {
    private val logger = loggerFactory.create("AidlRpcClient")

    /**
     * Binds to [serviceName] in [packageName] and waits for it; the result says whether it
     * connected.
     */
    fun bindToService(action: String, packageName: String, serviceName: String): AidlServiceConnectionResult {
        // Names the service class explicitly, so only that component in packageName is bound.
        val intent = Intent(action).setClassName(packageName, serviceName)
        val result = try {
            // Blocks the calling thread for up to ten seconds while the binding comes up.
            serviceConnection.bind(context, intent, BIND_TIMEOUT_MILLIS)
        } catch (e: SecurityException) {
            throw AidlRpcException("Not allowed to bind to $serviceName", e)
        }
        logger.d("Bind result", "service" to serviceName, "result" to result)
        return result
    }

    fun unbindFromService() {
        try {
            // Android throws IllegalArgumentException when this connection is not registered, and
            // that case is reported here as not bound.
            serviceConnection.unbind(context)
        } catch (e: IllegalArgumentException) {
            throw AidlRpcException("Not bound", e)
        }
    }

    /** [listener] receives what the service pushes for [service]. */
    fun setUpdateListener(service: String, listener: AidlRpcListener) = call {
        it.setUpdateListener(service, listener)
    }

    /** Sends [request] to [service]'s [method]; [listener] gets the encoded RpcResponse. */
    fun makeRequest(service: String, method: String, request: Message<*, *>, listener: AidlRpcListener) = call {
        // The request is encoded here with its own adapter. The answer arrives later on listener,
        // not as a return value.
        it.makeRequest(service, method, request.encode(), listener)
    }

    private fun call(block: (AidlRpc) -> Unit) {
        val rpc = (serviceConnection.result as? AidlServiceConnectionResult.Connected)?.aidlRpc
            ?: throw AidlRpcException("Service not connected")
        try {
            block(rpc)
        } catch (e: RemoteException) {
            throw AidlRpcException("Service call failed", e)
        }
    }

    companion object {
        private const val BIND_TIMEOUT_MILLIS = 10_000L
    }
}
