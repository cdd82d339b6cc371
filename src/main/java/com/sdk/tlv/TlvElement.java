package com.sdk.tlv;

import com.sdk.data.DataValue;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A configured data element: its tag, its name, its value and the template that encloses it, if any.
 */
public final class TlvElement {
    private final int tag;
    @NotNull
    private final String name;
    @NotNull
    private final DataValue value;
    @Nullable
    private final TlvElement parent;

    public TlvElement(int tag, @NotNull String name, @NotNull DataValue value, @Nullable TlvElement parent) {
        this.tag = tag;
        this.name = name;
        this.value = value;
        this.parent = parent;
    }

    public final int getTag() {
        return tag;
    }

    @NotNull
    public final String getName() {
        return name;
    }

    @NotNull
    public final DataValue getValue() {
        return value;
    }

    @Nullable
    public final TlvElement getParent() {
        return parent;
    }
}
