/*
 * Accepts a value within an inclusive minimum and maximum; if min exceeds max, nothing matches.
 */
package com.s.hs;

public class RangeMatcher implements IntMatcher {
    private final int min, max;

    public RangeMatcher(int min, int max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public boolean matches(int value) {
        return (value >= min && value <= max);
    }
}
