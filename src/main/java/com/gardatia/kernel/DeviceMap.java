package com.gardatia.kernel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * The kernel's data objects by tag, in the order they were added; an object added under a tag
 * already held replaces it.
 */
public final class DeviceMap {
    private final Map<Integer, DeviceState> objects = new LinkedHashMap<>();

    public final void add(@NotNull DeviceState object) {
        objects.put(object.getTag(), object);
    }

    public final boolean hasTag(int tag) {
        return objects.containsKey(tag);
    }

    /** The tags held, in the order they were added. */
    @NotNull
    public final List<Integer> getTags() {
        return new ArrayList<>(objects.keySet());
    }
}
