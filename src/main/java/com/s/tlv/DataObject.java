package com.s.tlv;

import com.s.bytes.Bytes;

import org.jetbrains.annotations.NotNull;

/**
 * A data object the kernel keeps in its stores: its tag and its value.
 */
public class DataObject {
    private final int tag;
    @NotNull
    private Bytes value;

    public DataObject(int tag, @NotNull Bytes value) {
        this.tag = tag;
        this.value = value;
    }

    public final int getTag() {
        return tag;
    }

    @NotNull
    public final Bytes getValue() {
        return value;
    }

    protected final void setValue(@NotNull Bytes value) {
        this.value = value;
    }
}
