package com.stripe.jvmcore.client

import okio.Buffer
import okio.ForwardingSink
import okio.Sink

/**
 * [ForwardingSink] subclass that keeps track of how many bytes were written.
 *
 * @param delegate the sink to delegate the writes to.
 */
internal class CountingSink(delegate: Sink) : ForwardingSink(delegate) {
    /** The number of bytes that were written. */
    var byteCount: Long = 0
        private set

    /**
     * Counts only after the superclass write returns, so a throwing write adds nothing.
     */
    override fun write(source: Buffer, byteCount: Long) {
        super.write(source, byteCount)
        // "this." is required because the parameter shadows the property.
        this.byteCount += byteCount
    }
}
