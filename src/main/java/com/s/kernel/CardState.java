package com.s.kernel;

import com.gardatia.kernel.DeviceState;
import com.s.bytes.ByteString;

import org.jetbrains.annotations.NotNull;

/**
 * The Static Data Authentication Tag List (tag 9F4A): the tags whose values join the records'
 * data for offline data authentication; the only one allowed is the AIP (82).
 */
public final class CardState extends DeviceState {
    public CardState(@NotNull ByteString value) {
        super(0x9F4A, value, null);
    }
}
