package com.stripe.time

/**
 * Wall-clock and monotonic time, so callers can be given another clock in tests.
 */
interface Clock {
    /** Milliseconds since the epoch. */
    fun currentTimeMillis(): Long

    /** Milliseconds on a monotonic clock, for measuring durations. */
    fun elapsedTimeMillis(): Long
}

/**
 * The [Clock] of this machine.
 */
object SystemClock : Clock {
    override fun currentTimeMillis(): Long = System.currentTimeMillis()

    override fun elapsedTimeMillis(): Long = System.nanoTime() / 1_000_000
}
