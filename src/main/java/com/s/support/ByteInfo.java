package com.s.support;

import org.jetbrains.annotations.NotNull;

/**
 * The bits of one byte, most significant first.
 */
public final class ByteInfo {
    @NotNull
    private final boolean[] bits;

    public ByteInfo(@NotNull boolean[] bits) {
        this.bits = bits;
    }

    /**
     * The bits as '1' and '0', most significant first.
     */
    @NotNull
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(bits.length);
        for (boolean bit : bits) {
            builder.append(bit ? '1' : '0');
        }
        return builder.toString();
    }
}
