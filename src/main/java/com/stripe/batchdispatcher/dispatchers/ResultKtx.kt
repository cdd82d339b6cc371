/*
 * Maps a cRPC response onto a dispatcher result: success passes through, while application errors
 * and RPC errors both become retries tagged with their cause.
 */
package com.stripe.batchdispatcher.dispatchers

import com.stripe.batchdispatcher.Dispatcher
import com.stripe.crpcclient.CrpcResponse

fun CrpcResponse<*>.toResult(): Dispatcher.Result {
    return when (this) {
        is CrpcResponse.Success -> Dispatcher.Result.Success
        is CrpcResponse.ApplicationError -> Dispatcher.Result.Retry(Dispatcher.Result.RetryReason.APPLICATION_ERROR)
        is CrpcResponse.RpcError -> Dispatcher.Result.Retry(Dispatcher.Result.RetryReason.RPC_ERROR)
    }
}
