package com.stripe.jvmcore.client

import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody

import okio.BufferedSink
import okio.GzipSink
import okio.buffer

/**
 * [RequestBody] that wraps the given [delegate] and gzips it as it's written out to the
 * [BufferedSink].
 *
 * @param delegate the [RequestBody] to be compressed as gzip
 * @param request the [Request] the [delegate] [RequestBody] will be part of
 * @param requestCompressionObserver the [RequestCompressionObserver] that may be notified of
 * compression completion or failure
 */
internal class GzipRequestBody(
    private val delegate: RequestBody,
    private val request: Request,
    private val requestCompressionObserver: RequestCompressionObserver
) : RequestBody() {

    override fun contentType(): MediaType? {
        return delegate.contentType()
    }

    /**
     * The written size is unknown beforehand, so -1 tells OkHttp the body length is unknown.
     */
    override fun contentLength(): Long {
        return -1L
    }

    override fun isDuplex(): Boolean {
        return delegate.isDuplex()
    }

    override fun isOneShot(): Boolean {
        return delegate.isOneShot()
    }

    override fun writeTo(sink: BufferedSink) {
        val networkSink = CountingSink(WrappedNetworkSink(sink))
        val uncompressedSink = CountingSink(GzipSink(networkSink))
        // A network failure skips the observer and surfaces as the original exception; any other
        // failure is reported with the byte counts so far, then rethrown.
        try {
            uncompressedSink.buffer().use { gzipSink ->
                delegate.writeTo(gzipSink)
            }
        } catch (e: WrappedNetworkException) {
            // rethrow the original network failure unwrapped
            throw e.cause
        } catch (e: Throwable) {
            runObserverCallback {
                requestCompressionObserver.onRequestCompressionFailed(
                    request,
                    uncompressedSink.byteCount,
                    networkSink.byteCount,
                    e
                )
            }
            throw e
        }
        // Reached only on success, after the sink is closed, so the counts are final.
        runObserverCallback {
            requestCompressionObserver.onRequestCompressed(
                request,
                uncompressedSink.byteCount,
                networkSink.byteCount
            )
        }
    }

    /**
     * Observer exceptions are swallowed so they can never replace the request's own outcome.
     */
    private fun runObserverCallback(block: () -> Unit) {
        try {
            block()
        } catch (e: Throwable) {
            // failures of the observer are ignored
        }
    }
}
