package com.gardatia.types;

import org.jetbrains.annotations.NotNull;

/**
 * Cuts one field out of recovered data: the bytes from (inclusive) to (exclusive).
 */
public interface ByteSlicer {
    @NotNull
    byte[] slice(@NotNull byte[] source, int from, int to);
}
