package com.gardatia.kernel;

import com.s.bytes.ByteString;

import org.jetbrains.annotations.NotNull;

/**
 * The kernel's User Interface Request Data (tag DF8116): the message, status and hold time it asks the reader's
 * user interface to show.
 */
public final class UserInterfaceRequest extends DeviceState {
    public UserInterfaceRequest(@NotNull ByteString value) {
        super(0xDF8116, value, null);
    }
}
