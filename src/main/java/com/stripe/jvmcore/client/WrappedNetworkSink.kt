package com.stripe.jvmcore.client

import okio.Buffer
import okio.Sink
import okio.Timeout

/**
 * Sink implementation that wraps all exceptions from writes and flushes in
 * [WrappedNetworkException]. Closing is a no-op.
 */
internal class WrappedNetworkSink(private val delegate: Sink) : Sink by delegate {
    /**
     * Catches every Throwable, errors included, so any sink failure surfaces as
     * WrappedNetworkException.
     */
    private fun <T> runWrapping(block: () -> T): T =
        try {
            block()
        } catch (t: Throwable) {
            throw WrappedNetworkException(t)
        }

    override fun write(source: Buffer, byteCount: Long): Unit =
        runWrapping {
            delegate.write(source, byteCount)
        }

    override fun flush(): Unit =
        runWrapping {
            delegate.flush()
        }

    override fun timeout(): Timeout = delegate.timeout()

    /**
     * close is not forwarded, so the delegate stays open for its owner to close.
     */
    override fun close(): Unit = Unit
}
