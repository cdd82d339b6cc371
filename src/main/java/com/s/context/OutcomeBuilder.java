package com.s.context;

import com.gardatia.kernel.DeviceMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Puts an outcome together: the outcome parameter set and the discretionary data given to it.
 */
public final class OutcomeBuilder {
    @Nullable
    public OutcomeParameterSet parameters;
    @Nullable
    private DeviceMap data;

    @NotNull
    public final OutcomeBuilder withData(@Nullable DeviceMap data) {
        this.data = data;
        return this;
    }

    /** The outcome: the parameter set (DF8129), then the discretionary data objects. */
    @NotNull
    public final DeviceMap build() {
        DeviceMap outcome = new DeviceMap();
        if (parameters != null) {
            outcome.add(parameters.toDataObject());
        }
        if (data != null) {
            for (int tag : data.getTags()) {
                outcome.add(data.get(tag));
            }
        }
        return outcome;
    }
}
