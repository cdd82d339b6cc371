package com.galvevik.timing;

public final class Stopwatch implements Timer {
    private final int nanosPerMilli;
    /**
     * A startNanos of 0 means not running; totalNanos holds only finished intervals.
     */
    private long totalNanos;
    private long startNanos;

    public Stopwatch() {
        this.nanosPerMilli = 1000000;
    }

    /**
     * Gets the current elapsed time for this {@link Stopwatch}
     * instance, in milliseconds
     *
     * @return the elapsed time, in milliseconds
     */
    @Override
    public long getElapsedMillis() {
        // Only stopped intervals count, and the division truncates: 2,999,999 ns gives 2 ms.
        return totalNanos / nanosPerMilli;
    }

    /**
     * Stops this {@link Stopwatch} instance; a stopped
     * {@link Stopwatch} can be re-started after which it will
     * resume accumulating elapsed time.
     */
    @Override
    public void stop() {
        // Calling stop when the watch is not running does nothing.
        if (startNanos > 0) {
            totalNanos = totalNanos + (System.nanoTime() - startNanos);
            startNanos = 0;
        }
    }

    /**
     * Starts this {@link Stopwatch} instance; this method is
     * used to resume a {@link Stopwatch} that has been stopped.
     */
    @Override
    public void start() {
        // Calling start while running drops the interval in progress without adding it.
        startNanos = System.nanoTime();
    }

    @Override
    public void reset() {
        totalNanos = 0;
        startNanos = 0;
    }
}
