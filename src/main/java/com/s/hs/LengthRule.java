/*
 * Checks only the length reported by the value against the format's matcher and ignores content;
 * the factory uses it for the "b" format.
 */
package com.s.hs;

import com.sdk.tlv.TlvElement;

public class LengthRule extends FormatRule {

    public LengthRule(String format) {
        super(format);
    }

    @Override
    public void validate(TlvElement build) {
        int length = build.getValue().length();
        if(matcher.matches(length))
            return;

        // The message quotes min and max even when a colon format accepts only those two values.
        throw new IllegalArgumentException("Data configured for " + build.getName() + " is incorrect. Expected length of the data must be between "+minLength+ " and " + maxLength+ " but received Length = " + build.getValue().length());
    }
}
