package com.shared.bits;

import org.jetbrains.annotations.NotNull;

/**
 * One byte of an EMV bit-field (TTQ, TVR, ...). Bits are named as in the EMV books: EIGHTH is the
 * most significant bit, FIRST the least.
 */
public final class ByteInfo {
    public enum AnalysisField {
        FIRST, SECOND, THIRD, FOURTH, FIFTH, SIXTH, SEVENTH, EIGHTH;

        final int mask() {
            return 1 << ordinal();
        }
    }

    private byte value;

    public ByteInfo(byte value) {
        this.value = value;
    }

    public final boolean isBitSet(@NotNull AnalysisField field) {
        return (value & field.mask()) != 0;
    }

    public final void setBit(@NotNull AnalysisField field, boolean set) {
        value = (byte) (set ? value | field.mask() : value & ~field.mask());
    }

    public final byte getValue() {
        return value;
    }

    @NotNull
    public final ByteInfo copy() {
        return new ByteInfo(value);
    }
}
