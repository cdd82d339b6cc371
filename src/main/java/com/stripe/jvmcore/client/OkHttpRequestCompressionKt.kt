/*
 * Registers a gzip request-body interceptor on an OkHttp client builder, driven by the given
 * decider and observer.
 */
package com.stripe.jvmcore.client

import okhttp3.OkHttpClient

/**
 * Adds a [GzipRequestBodyInterceptor] to the [OkHttpClient] builder
 */
fun OkHttpClient.Builder.enableRequestCompression(
    compressionDecider: RequestCompressionDecider,
    requestCompressionObserver: RequestCompressionObserver
): OkHttpClient.Builder {
    addInterceptor(GzipRequestBodyInterceptor(compressionDecider, requestCompressionObserver))
    // Returns the same builder so calls can chain.
    return this
}
