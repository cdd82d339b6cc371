package com.s.rules;

import com.gardatia.kernel.DeviceMap;
import com.gardatia.kernel.DeviceState;

/**
 * Adds a data object taken from the terminal's data; nothing when the terminal has none.
 */
public final class ValueRule implements Rule {
    private final DeviceState value;

    public ValueRule(DeviceState value) {
        this.value = value;
    }

    @Override
    public final void apply(DeviceMap tags) {
        if (value != null) {
            tags.add(value);
        }
    }
}
