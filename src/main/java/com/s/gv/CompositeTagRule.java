/*
 * Runs a list of TagRules against one DeviceMap in list order; the first rule that throws stops
 * the remaining rules, because forEach does not catch.
 */
package com.s.gv;

import com.gardatia.kernel.DeviceMap;

import java.util.ArrayList;
import java.util.List;

public class CompositeTagRule implements TagRule {
    /**
     * Public and mutable: callers add rules directly, and a rule added twice runs twice.
     */
    public List<TagRule> rules;

    public CompositeTagRule() {
        this.rules = new ArrayList<TagRule>();
    }

    private static void dispatchOne(final DeviceMap deviceMap,TagRule rule){
        rule.validate(deviceMap);
    }
    
    public static void dispatch(DeviceMap deviceMap, TagRule dispatchable) {
        dispatchOne(deviceMap, (TagRule)dispatchable);
    }

    @Override
    public final void validate(final DeviceMap deviceMap) {
        this.rules.forEach(rule -> dispatch(deviceMap, rule));
    }
}
