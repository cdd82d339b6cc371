package com.stripe.crpcclient

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.stripe.proto.net.rpc.base.ApplicationEC
import com.stripe.proto.net.rpc.base.RpcEC
import com.stripe.proto.net.rpc.base.RpcResponse
import java.io.IOException

/**
 * Reads a CRPC response envelope: an OK response carries the encoded [M], an application error
 * code wins over the transport code, and an OK whose payload does not decode is a bad response.
 */
fun <M : Message<M, *>> RpcResponse.toResponseType(
    responseAdapter: ProtoAdapter<M>,
    durationMillis: Long? = null,
): CrpcResponse<M> = when {
    application_ec != ApplicationEC.APPLICATION_EC_INVALID ->
        CrpcResponse.ApplicationError(application_ec, error_message, durationMillis)

    rpc_ec == RpcEC.RPC_OK -> try {
        CrpcResponse.Success(responseAdapter.decode(response), durationMillis)
    } catch (e: IOException) {
        CrpcResponse.RpcError(RpcEC.BAD_RESPONSE, e.message.orEmpty(), durationMillis, e)
    }

    else -> CrpcResponse.RpcError(rpc_ec, error_message, durationMillis)
}
