package com.stripe.jvmcore.client

import okhttp3.Request

/**
 * Decides whether the body of a request is sent gzip-compressed.
 */
fun interface RequestCompressionDecider {
    fun shouldCompress(request: Request): Boolean
}
