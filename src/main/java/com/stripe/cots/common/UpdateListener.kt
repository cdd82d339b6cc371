/*
 * Bridges the service's binder callback into the SDK. onComplete decodes the pushed envelope and
 * feeds the update requirements into the connection manager's flow. Application and RPC errors
 * become IllegalStateExceptions for the manager's error reporter.
 */
package com.stripe.cots.common

import com.stripe.core.aidlrpc.AidlRpcListener
import com.stripe.cots.aidlservice.TtpUpdateRequirements
import com.stripe.crpcclient.CrpcResponse
import com.stripe.crpcclient.toResponseType
import com.stripe.proto.net.rpc.base.RpcResponse
import kotlinx.coroutines.launch

/**
 * Receives the update requirements the tap-to-pay service pushes and hands them on to the
 * [connectionManager]'s update requirements flow.
 */
internal class UpdateListener(
    private val connectionManager: TtpConnectionManager,
) : AidlRpcListener.Stub() {
    override fun onComplete(completeBytes: ByteArray) {
        // No duration is passed, so every result here carries null for it.
        when (val update = RpcResponse.ADAPTER.decode(completeBytes).toResponseType(TtpUpdateRequirements.ADAPTER)) {
            is CrpcResponse.Success -> connectionManager.appScope.launch {
                // emit suspends and onComplete can't, so the emit is launched in the manager's
                // scope.
                connectionManager._updateRequirementsFlow.emit(update.response)
            }
            is CrpcResponse.ApplicationError ->
                connectionManager.errorReporter.reportError(IllegalStateException("App Error: ${update.code} '${update.message}'"))
            is CrpcResponse.RpcError ->
                connectionManager.errorReporter.reportError(IllegalStateException("RPC Error: ${update.code} '${update.message}'"))
        }
    }
}
