/*
 * Keeps one Error Indication across calls and returns a new map with its DF8115 object after each
 * record, so earlier errors stay in later results until reset.
 */
package com.s.store;

import com.gardatia.kernel.DeviceMap;
import com.s.error.Failure;
import com.s.status.ErrorCode;
import com.s.status.ErrorIndication;

import org.jetbrains.annotations.NotNull;

/**
 * Builds the data objects a reader flow reports a failure with: the Error Indication (DF8115).
 */
public final class ErrorTagBuilder {
    @NotNull
    private ErrorIndication indication = new ErrorIndication();

    public final void reset() {
        // A fresh indication has all fields zero and the message on error byte at 0xFF.
        indication = new ErrorIndication();
    }

    @NotNull
    public final DeviceMap forError(@NotNull ErrorCode code) {
        indication.record(code);
        return build();
    }

    @NotNull
    public final DeviceMap forStatus(@NotNull ErrorCode code, short statusWord) {
        indication.record(code);
        indication.setStatusWord(statusWord);
        return build();
    }

    @NotNull
    public final DeviceMap forFailure(@NotNull Failure failure) {
        indication.record(failure);
        return build();
    }

    @NotNull
    private DeviceMap build() {
        DeviceMap tags = new DeviceMap();
        // The object holds a copy of the bytes, so later records leave maps already returned
        // unchanged.
        tags.add(indication.toDataObject());
        return tags;
    }
}
