package com.stripe.jvmcore.logginginterceptors

/**
 * Reports a request body that failed to compress.
 */
interface RequestCompressionFailureReporter {
    fun reportFailure(
        service: String?,
        method: String?,
        originalBytes: Long,
        compressedBytes: Long,
        throwable: Throwable,
    )
}
