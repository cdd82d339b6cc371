/*
 * Turns each call into one OkHttp POST, run synchronously on the IO dispatcher, and maps every
 * outcome to a CrpcResponse, so an IOException never escapes suspendingPost. The Builder takes
 * only the base URL provider, which is called anew on each post, so a changed base URL takes
 * effect on the next call.
 */
package com.stripe.crpcclient

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.stripe.proto.net.rpc.base.RpcEC
import com.stripe.proto.net.rpc.base.RpcResponse
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Calls CRPC methods over HTTP: the request message is posted to `<base URL>/<service>/<method>`
 * and a 200 answer carries an [RpcResponse] envelope. Transport failures and other statuses come
 * back as [CrpcResponse.RpcError].
 */
class CrpcClient private constructor(
    private val okHttpClient: OkHttpClient,
    private val baseUrlProvider: () -> String,
) {
    suspend fun <M : Message<M, *>, RE : Message<RE, *>> suspendingPost(
        service: String,
        method: String,
        message: RE,
        requestProtoAdapter: ProtoAdapter<RE>,
        responseProtoAdapter: ProtoAdapter<M>,
        headers: Map<String, String> = emptyMap(),
    ): CrpcResponse<M> = withContext(Dispatchers.IO) {
        // Trailing slashes of the base are dropped: a base of "api/" with service "S" and method
        // "M" gives "api/S/M". Each header replaces an earlier value of the same name.
        val request = Request.Builder()
            .url("${baseUrlProvider().trimEnd('/')}/$service/$method")
            .apply { headers.forEach { (name, value) -> header(name, value) } }
            .post(requestProtoAdapter.encode(message).toRequestBody(PROTOBUF))
            .build()
        // The duration runs from here until execute returns, before the body is read; on an
        // IOException it runs until the catch.
        val start = System.currentTimeMillis()
        try {
            okHttpClient.newCall(request).execute().use { response ->
                val duration = System.currentTimeMillis() - start
                // Only 200 is decoded; any other status, 204 included, becomes an RpcError.
                if (response.code == 200) {
                    val envelope = response.body!!.bytes()
                    // toResponseType already catches payload decode failures, so this catch covers
                    // only an envelope that does not decode.
                    try {
                        RpcResponse.ADAPTER.decode(envelope).toResponseType(responseProtoAdapter, duration)
                    } catch (e: IOException) {
                        CrpcResponse.RpcError(RpcEC.BAD_RESPONSE, e.message.orEmpty(), duration, e)
                    }
                } else {
                    // For example, 503 gives SERVER_BUSY with the message "HTTP 503", and 500
                    // gives RPC_ERROR.
                    val code = when (response.code) {
                        400 -> RpcEC.BAD_REQUEST
                        429, 503 -> RpcEC.SERVER_BUSY
                        else -> RpcEC.RPC_ERROR
                    }
                    CrpcResponse.RpcError(code, "HTTP ${response.code}", duration)
                }
            }
        } catch (e: IOException) {
            val code = when (e) {
                is SocketTimeoutException -> RpcEC.TIMEOUT
                is UnknownHostException -> RpcEC.SERVER_UNRESOLVABLE
                else -> RpcEC.SERVER_UNREACHABLE
            }
            // An SSLException falls under SERVER_UNREACHABLE and is the only case that sets the
            // last argument to true.
            CrpcResponse.RpcError(code, e.message.orEmpty(), System.currentTimeMillis() - start, e, e is SSLException)
        }
    }

    class Builder(private val okHttpClient: OkHttpClient) {
        private var baseUrlProvider: () -> String = { "" }

        fun baseUrlProvider(provider: () -> String): Builder = apply { baseUrlProvider = provider }

        fun build(): CrpcClient = CrpcClient(okHttpClient, baseUrlProvider)
    }

    private companion object {
        val PROTOBUF = "application/x-protobuf".toMediaType()
    }
}
