package com.s.outcome;

import com.gardatia.kernel.DeviceMap;

import org.jetbrains.annotations.NotNull;

/**
 * A transaction's outcome as the reader reports it: its data objects (outcome parameter set, user interface
 * request, ...).
 */
public final class Outcome {
    @NotNull
    public final DeviceMap data;

    public Outcome(@NotNull DeviceMap data) {
        this.data = data;
    }
}
