/*
 * Maps a cRPC response onto a dispatcher result: success completes, while application and RPC
 * errors both request a retry tagged with the matching reason.
 */
package com.stripe.jvmcore.clientlogger

import com.squareup.wire.Message
import com.stripe.batchdispatcher.Dispatcher.Result
import com.stripe.crpcclient.CrpcResponse

fun <T : Message<T, *>> CrpcResponse<T>.toResult(): Result = when (this) {
    is CrpcResponse.Success -> Result.Success
    is CrpcResponse.ApplicationError -> Result.Retry(Result.RetryReason.APPLICATION_ERROR)
    is CrpcResponse.RpcError -> Result.Retry(Result.RetryReason.RPC_ERROR)
}
