package com.s.card;

import com.gardatia.kernel.DeviceState;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The card's data of a session: its data objects, the content they came in and the raw answer.
 */
public final class CardData {
    @NotNull
    public final List<DeviceState> entries = new ArrayList<>();
    @NotNull
    public byte[] content;
    @Nullable
    public byte[] rawBytes;

    public CardData(@NotNull byte[] content, @Nullable byte[] rawBytes) {
        this.content = content;
        this.rawBytes = rawBytes;
    }

    /**
     * Drops the data objects and the bytes.
     */
    public final void reset() {
        entries.clear();
        content = new byte[0];
        rawBytes = null;
    }
}
