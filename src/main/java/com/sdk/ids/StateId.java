package com.sdk.ids;

import org.jetbrains.annotations.Nullable;

/**
 * The id of a component's state machine, or of a message type; ids are equal when their numbers are.
 */
public final class StateId {
    public final int id;
    @Nullable
    public final String name;

    public StateId(int id) {
        this(id, null);
    }

    public StateId(int id, @Nullable String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StateId && ((StateId) other).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public String toString() {
        return name != null ? name : String.valueOf(id);
    }
}
