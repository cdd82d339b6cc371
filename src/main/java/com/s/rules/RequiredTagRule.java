package com.s.rules;

import com.gardatia.kernel.DeviceMap;

/**
 * The tag must be present; else the rule fails with its message.
 */
public final class RequiredTagRule implements Rule {
    private final int tag;
    private final String message;

    public RequiredTagRule(int tag, String message) {
        this.tag = tag;
        this.message = message;
    }

    @Override
    public final void apply(DeviceMap tags) {
        if (!tags.hasTag(tag)) {
            throw new IllegalStateException(message);
        }
    }
}
