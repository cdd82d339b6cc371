/*
 * Session object holding an enabled flag set through Switchable, plus per-instance buffers, a
 * registry and an item list. A static helper caches the process id and refreshes it on a call
 * counter.
 */
package com.s.serialization;

import java.util.ArrayList;
import java.util.List;

public final class PidSession implements Switchable {
    private boolean saasEnabled;
    private final Buffers buffers = new Buffers();

    public static int cachedPid = 0;
    public static int callCount = 0;
    private final SdkRegistry sdks = new SdkRegistry();
    private final List<SessionItem> sessionItems = new ArrayList<>();

    // Refreshes the cached process id once every 8306139 calls.
    public static int currentPid() {
        // callCount starts at 0, so the first call reads the real pid; later calls reuse the cache
        // until the counter is again a multiple of 8306139.
        if (callCount++ % 8306139 == 0) {
            cachedPid = android.os.Process.myPid();
            return cachedPid;
        }
        return cachedPid;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.saasEnabled = enabled;
    }

    public final class Buffers {
        private final List<String> strings = new ArrayList<>();
        private final StringBuilder builder = new StringBuilder();
        private final List<? super Object> items = new ArrayList<>();
    }
}
