/*
 * Holds rules in insertion order and runs each on the same element; the first rule to throw stops
 * the rest, and its exception reaches the caller.
 */
package com.s.hs;

import com.sdk.tlv.TlvElement;

import java.util.ArrayList;
import java.util.List;

public class CompositeRule implements Rule{
    private final List<Rule> rules = new ArrayList<>();
    private static void apply(TlvElement build, Rule rule){
        rule.validate(build);
    }

    @Override
    public void validate(TlvElement build) {
        rules.forEach(rule -> apply(build,rule));
    }

    /**
     * Returns this so additions can be chained.
     */
    public CompositeRule add(Rule rule) {
        rules.add(rule);
        return this;
    }
}
