/*
 * Holds a SizedStore created with 20, an insertion-ordered set and map, and a volatile closed flag
 * visible across threads; only closeQuietly has behaviour here.
 */
package app.resources;

import app.bindings.ToStringHelper;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import storage.SizedStore;

public final class CloseableRegistry {
    public final SizedStore closeables = new SizedStore(20);

    public final LinkedHashSet pending = new LinkedHashSet();

    public final LinkedHashMap map = new LinkedHashMap();

    public volatile boolean closed = false;

    /**
     * Ignores null; any exception thrown by close is rethrown wrapped in a RuntimeException.
     */
    public static void closeQuietly(AutoCloseable autoCloseable) {
        if (autoCloseable != null) {
            try {
                ToStringHelper.close(autoCloseable);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
