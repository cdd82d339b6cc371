package com.s.rules;

import com.gardatia.kernel.DeviceMap;

import java.util.ArrayList;
import java.util.List;

/**
 * Rules applied in the order they were added.
 */
public final class RuleGroup implements Rule {
    public final List<Rule> rules = new ArrayList<>();

    @Override
    public final void apply(DeviceMap tags) {
        for (Rule rule : rules) {
            rule.apply(tags);
        }
    }
}
