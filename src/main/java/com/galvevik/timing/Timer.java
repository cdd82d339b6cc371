package com.galvevik.timing;

/**
 * Measures elapsed time over intervals that can be started, stopped and reset.
 */
public interface Timer {
    long getElapsedMillis();

    void stop();

    void start();

    void reset();
}
