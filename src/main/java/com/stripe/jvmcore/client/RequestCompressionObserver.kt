package com.stripe.jvmcore.client

import okhttp3.Request

/**
 * Told how compressing a request body went, with the bytes before and after compression.
 */
interface RequestCompressionObserver {
    fun onRequestCompressed(request: Request, originalBytes: Long, compressedBytes: Long)

    fun onRequestCompressionFailed(
        request: Request,
        originalBytes: Long,
        compressedBytes: Long,
        throwable: Throwable,
    )
}
