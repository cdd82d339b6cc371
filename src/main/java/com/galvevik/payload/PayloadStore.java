/*
 * Store for a byte payload that can be set, read back as non-null, or cleared, and that records
 * tag and status string pairs.
 */
package com.galvevik.payload;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PayloadStore {
    void clear();

    @NotNull
    byte[] getPayload();

    void record(@NotNull String tag, @NotNull String status);

    void setPayload(@Nullable byte[] payload);
}
