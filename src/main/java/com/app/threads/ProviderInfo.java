/*
 * Keeps one ProviderInfo per package name in a static map. obtain looks up the package name and,
 * on a miss, builds and stores a new instance holding the name, package name and authority. The
 * static initializer runs before any call to obtain: it fills the key table, calls Bootstrap.init
 * and creates the map.
 */
package com.app.threads;

import java.util.HashMap;
import java.util.Map;

public class ProviderInfo {
    private static int[] keyTable;
    private static int flowCounter = 1;
    private static Map<String, ProviderInfo> instances;
    private static int flowState;
    private final String providerAuthority;
    private final String packageName;
    private final String name;

    static {
        loadKeyTable();
        Bootstrap.init();
        instances = new HashMap<>();
        // Parity check on the flow counters; the odd branch is never reached.
        int i = flowCounter + 57;
        flowState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    private ProviderInfo(String name, String packageName, String providerAuthority) {
        this.name = name;
        this.providerAuthority = providerAuthority;
        this.packageName = packageName;
    }

    /**
     * Synchronized because the shared HashMap is not thread-safe. A later call with an already
     * cached package name returns the first instance, and its name and authority arguments are
     * ignored.
     */
    public static synchronized ProviderInfo obtain(String name, String packageName, String providerAuthority) {
        flowCounter = (flowState + 95) % 128;
        Map<String, ProviderInfo> map = instances;
        ProviderInfo info = map.get(packageName);
        if (info == null) {
            info = new ProviderInfo(name, packageName, providerAuthority);
            map.put(packageName, info);
        }
        // Parity check on the flow counters; the odd branch is never reached.
        int i = flowCounter + 33;
        flowState = i % 128;
        if (i % 2 == 0) {
            return info;
        }
        throw null;
    }

    public static void loadKeyTable() {
        keyTable = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    }
}
