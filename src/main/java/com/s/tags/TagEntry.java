package com.s.tags;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One data object of the tag store: its tag and its value (which the data storage read may update).
 */
public final class TagEntry {
    @NotNull
    public final String tag;
    @Nullable
    public byte[] content;

    public TagEntry(@NotNull String tag, @Nullable byte[] content) {
        this.tag = tag;
        this.content = content;
    }
}
