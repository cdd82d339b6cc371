/*
 * OkHttp interceptor that rebuilds each outgoing request with tracing headers from the trace
 * manager before passing it on: an action id is always added, and a session id only when one is
 * non-null.
 */
package com.stripe.terminal.crpc

import com.stripe.logging.terminal.log.TraceManager
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

internal class DistributedTracingInterceptor(private val traceManager: TraceManager) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()

        builder.addHeader("X-Stripe-Action-Id", traceManager.getTraceId())

        traceManager.getSessionId()?.let { sessionId ->
            builder.addHeader("X-Stripe-Session-Id", sessionId)
        }

        val request = builder.build()

        return chain.proceed(request)
    }
}
