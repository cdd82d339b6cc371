package com.gardatia.kernel;

import com.s.bytes.ByteString;

import org.jetbrains.annotations.NotNull;

public final class ChannelFactory {
    /**
     * A data object the terminal derives from a response (no enclosing template).
     */
    @NotNull
    public static DeviceState create(int tag, @NotNull byte[] value) {
        return new DeviceState(tag, ByteString.fromBytes(value), null);
    }
}
