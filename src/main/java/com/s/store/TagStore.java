package com.s.store;

import com.s.tlv.DataObject;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Data objects by tag.
 */
public final class TagStore {
    private final Map<Integer, DataObject> objects = new HashMap<>();

    @Nullable
    public final DataObject get(int tag) {
        return objects.get(tag);
    }

    /**
     * Stores the object under its tag, replacing any before it.
     */
    public final void put(@NotNull DataObject object) {
        objects.put(object.getTag(), object);
    }
}
