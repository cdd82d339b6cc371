/*
 * OkHttp interceptor that replaces a request with a simulated offline failure whenever the helper
 * says requests should fail. Requests whose URL has a path segment equal to "rpcservice" always go
 * through. Otherwise, the helper's sdkOfflineMode chooses the failure: OFFLINE_TIMEOUT sleeps for
 * the chain's connect timeout and then throws SocketTimeoutException, and any other mode throws
 * IOException at once.
 */
package com.stripe.stripeterminal.internal.common.simoffline

import com.stripe.offlinemode.simoffline.SimulatedOfflineModeHelper
import com.stripe.stripeterminal.external.models.SimulatedOfflineMode
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class SimulatedOfflineInterceptor(
    private val helper: SimulatedOfflineModeHelper,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // Bypass the simulated offline failure for CRPC requests.
        if ((request.isJackrabbitCrpc() || !helper.shouldRequestFail())) {
            return chain.proceed(request)
        }

        val simOfflineMode = helper.sdkOfflineMode

        when (simOfflineMode) {
            SimulatedOfflineMode.OFFLINE_TIMEOUT -> {
                try {
                    Thread.sleep(chain.connectTimeoutMillis().toLong())
                } catch (e: InterruptedException) {
                    Thread.currentThread().interrupt() // restore interrupted state
                }
                // This is thrown even after an interrupt, so the caller still sees a timeout.
                throw SocketTimeoutException("Simulated offline: request timed out")
            }

            else -> {
                throw IOException("Simulated offline: connection failure")
            }
        }
    }

    private fun Request.isJackrabbitCrpc(): Boolean {
        val pathSegments = url.pathSegments
        // The segment can sit at any position in the path, for example /v1/rpcservice/x.
        return pathSegments.contains("rpcservice")
    }

    companion object
}
