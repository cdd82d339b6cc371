/*
 * Resolver that returns the step node it is given, plus a static call counter that caches the
 * process start uptime as an int.
 */
package com.s.ed;

import com.sdk.execution.StepNode;

public final class UptimeCounter implements Resolver {
    @Override
    public final Object resolve(final StepNode task) {
        return task;
    }

    /** Refreshes the cached process start uptime once every 7377092 calls. */
    public static int nextId() {
        // The first call sees counter 0, so the value is loaded before it is first returned.
        final int id = UptimeCounter.counter++;
        return id % 7377092 == 0 ? UptimeCounter.value = (int) android.os.Process.getStartUptimeMillis() : UptimeCounter.value;
    }

    public static int counter = 0;
    public static int value = 0;
}
