/*
 * Rejects an element whose value length is not an exact multiple of the configured number.
 */
package com.s.hs;

import com.sdk.tlv.TlvElement;

public class MultipleOfRule implements Rule {
    private final int multiple;

    public MultipleOfRule(int length) {
        this.multiple = length;
    }

    @Override
    public void validate(TlvElement build) {
        // Example: length 10 with multiple 4 leaves 2 and throws; a multiple of zero makes % throw
        // ArithmeticException.
        if(build.getValue().length() % multiple != 0) {
            throw new IllegalArgumentException("Data configured for " + build.getName() + " is incorrect. Data should strictly be in multiple of " + multiple);
        }
    }
}
