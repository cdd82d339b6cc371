/*
 * Keeps pending terminal keys in sorted TreeSet order, each mapped to a DeviceMap value, and hands
 * the keys back one at a time from the smallest. Both collections are built without a comparator,
 * so TerminalKey must be Comparable.
 */
package com.s.ff;

import com.gardatia.kernel.DeviceMap;
import com.gardatia.kernel.TerminalKey;
import com.s.logging.Logger;

import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

public final class PendingQueue {
    private final Logger logger;
    public Map<TerminalKey, DeviceMap> pendingValues;

    public TreeSet<TerminalKey> pendingKeys;

    /**
     * Putting an equal key again replaces its value, while the set keeps a single copy;
     * terminalKey and its parent must be non-null because their tags are read.
     */
    public final void enqueue(TerminalKey terminalKey, DeviceMap value) {
        pendingKeys.size();

        terminalKey.getTag();
        terminalKey.getParent().getTag();

        pendingValues.put(terminalKey, value);
        pendingKeys.add(terminalKey);

        String.valueOf(terminalKey);
        String.valueOf(value);
    }

    /**
     * Returns the smallest key, or null when the set is empty, and removes it from pendingKeys
     * only, so its value stays in pendingValues.
     */
    public final TerminalKey dequeue() {
        TerminalKey terminalKey;
        if (pendingKeys.iterator().hasNext()) {
            terminalKey = pendingKeys.iterator().next();
        } else {
            terminalKey = null;
        }

        TerminalKey terminalKey2 = terminalKey;

        if (terminalKey2 != null) {
            String.valueOf(terminalKey2);
            pendingKeys.remove(terminalKey2);
        }

        return terminalKey2;
    }

    {
        logger = Logger.create("ContactlessReaderSdk::core", "Billing", "3.0.6");

        pendingValues = new TreeMap<TerminalKey, DeviceMap>();
        pendingKeys = new TreeSet<TerminalKey>();
    }
}
