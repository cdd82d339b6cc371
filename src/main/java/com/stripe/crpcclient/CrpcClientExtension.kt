/*
 * Gives CrpcClient a blocking form of its suspending post, so callers outside coroutines can send
 * a request and get the decoded response back directly.
 */
package com.stripe.crpcclient

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import kotlinx.coroutines.runBlocking

fun <M : Message<M, *>, RE : Message<RE, *>> CrpcClient.blockingPost(
    service: String,
    method: String,
    message: RE,
    requestProtoAdapter: ProtoAdapter<RE>,
    responseProtoAdapter: ProtoAdapter<M>,
    headers: Map<String, String> = emptyMap()
): CrpcResponse<M> {
    // runBlocking holds the calling thread until suspendingPost returns or throws.
    return runBlocking {
        suspendingPost(
            service, method,
            message,
            requestProtoAdapter, responseProtoAdapter,
            headers
        )
    }
}
