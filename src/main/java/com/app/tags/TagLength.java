package com.app.tags;

import com.app.buffer.ByteArray;

import org.jetbrains.annotations.NotNull;

/**
 * One entry of a data object list: a tag and the length the card asks for.
 */
public final class TagLength {
    @NotNull
    public final ByteArray tag;
    public final byte length;

    public TagLength(@NotNull ByteArray tag, byte length) {
        this.tag = tag;
        this.length = length;
    }
}
