package com.gardatia.kernel;

import com.s.api.TransactionConfiguration;
import com.s.api.TransactionData;
import com.s.api.TransactionParameters;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The kernel's data objects by tag, in the order they were added; an object added under a tag
 * already held replaces it.
 */
public final class DeviceMap implements TransactionData, TransactionParameters, TransactionConfiguration {
    private final Map<Integer, DeviceState> objects = new LinkedHashMap<>();

    public final void add(@NotNull DeviceState object) {
        objects.put(object.getTag(), object);
    }

    /** Adds each of the objects. */
    public final void putAll(@NotNull List<DeviceState> objects) {
        for (DeviceState object : objects) {
            add(object);
        }
    }

    /** Adds the value as a data object of the terminal under tag. */
    public final void put(int tag, @NotNull byte[] value) {
        add(ChannelFactory.create(tag, value));
    }

    @Nullable
    public final DeviceState get(int tag) {
        return objects.get(tag);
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
