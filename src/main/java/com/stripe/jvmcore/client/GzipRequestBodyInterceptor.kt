package com.stripe.jvmcore.client

import okhttp3.Interceptor
import okhttp3.Response

class GzipRequestBodyInterceptor(
    private val compressionDecider: RequestCompressionDecider,
    private val requestCompressionObserver: RequestCompressionObserver
) : Interceptor {

    /**
     * Compresses the request body if the outgoing request has a body,
     * if the outgoing request doesn't already have a Content-Encoding
     * header and if [compressionDecider.shouldCompress] is true.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val originalBody = original.body

        // Requests without a body pass through unchanged, and one that already has
        // Content-Encoding is never compressed again.
        return if (
            originalBody != null &&
            original.header("Content-Encoding") == null &&
            compressionDecider.shouldCompress(original)
        ) {
            // The old Content-Length would not match the gzip body, so it is dropped. The method
            // is kept and only the body is swapped.
            chain.proceed(
                original.newBuilder()
                    .header("Content-Encoding", "gzip")
                    .removeHeader("Content-Length")
                    .method(
                        original.method,
                        GzipRequestBody(originalBody, original, requestCompressionObserver)
                    )
                    .build()
            )
        } else {
            chain.proceed(original)
        }
    }
}
