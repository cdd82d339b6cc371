/*
 * Base for length-bounded rules: it parses the format once and stores a matcher that subclasses
 * consult in validate.
 */
package com.s.hs;

public abstract class FormatRule implements Rule {
    protected int minLength;
    protected int maxLength;
    protected IntMatcher matcher;

    public FormatRule(String legalVals) {
        minLength = ConstraintParser.parseMin(legalVals);
        maxLength = ConstraintParser.parseMax(legalVals);
        // A colon means exactly one of the two lengths; a hyphen or a single number means an
        // inclusive range.
        if (legalVals.contains(":"))
            matcher = new PairMatcher(minLength, maxLength);
        else
            matcher = new RangeMatcher(minLength, maxLength);
    }
}
