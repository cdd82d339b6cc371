package com.gardatia.kernel;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * One application of the PPSE directory (a directory entry, template 61): its ADF name (4F) and
 * the other TLVs of the entry, in the order the card listed it.
 */
public final class TerminalKey extends DeviceState implements Comparable<TerminalKey> {
    @NotNull
    private final Map<Integer, DeviceState> entry;
    private final int order;

    public TerminalKey(@NotNull Map<Integer, DeviceState> entry, int order) {
        super(0x4F, entry.get(0x4F).getValue(), entry.get(0x4F).getParent());
        this.entry = entry;
        this.order = order;
    }

    /** Entries order as the card listed them. */
    @Override
    public int compareTo(@NotNull TerminalKey other) {
        return Integer.compare(order, other.order);
    }
}
