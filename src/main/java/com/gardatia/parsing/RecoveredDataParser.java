package com.gardatia.parsing;

import com.gardatia.types.ByteSlicer;

import org.jetbrains.annotations.NotNull;

/**
 * Slices the fields of data recovered with a public key. Bytes outside the data read as zero (as
 * Arrays.copyOfRange pads past the end) and a reversed range gives no bytes, so data that failed to
 * recover (empty or garbled) gives fields that fail the format checks instead of throwing.
 */
public final class RecoveredDataParser implements ByteSlicer {
    @NotNull
    @Override
    public byte[] slice(@NotNull byte[] source, int from, int to) {
        byte[] field = new byte[Math.max(0, to - from)];
        int start = Math.max(from, 0);
        int end = Math.min(to, source.length);
        if (end > start) {
            System.arraycopy(source, start, field, start - from, end - start);
        }
        return field;
    }
}
