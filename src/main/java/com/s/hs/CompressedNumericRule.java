/*
 * Treats the value as hex digits with F as padding: every uppercase F is removed, then the rest
 * must be decimal digits whose count the matcher accepts.
 */
package com.s.hs;

import com.sdk.tlv.TlvElement;

public class CompressedNumericRule extends FormatRule {
    public CompressedNumericRule(String format) {
        super(format);
    }

    @Override
    public void validate(TlvElement build) {
        // Example: bytes 0x12 0x3F give "123F", then "123", so length 3 is checked rather than the
        // byte count of 2.
        String data = build.getValue().toHex().replaceAll("F", "");
        boolean passVal = data.chars().allMatch(new CharPredicate(CharPredicate.DIGIT));
        if(!passVal || !matcher.matches(data.length()))
            throw new IllegalArgumentException("Data configured for "+build.getName()+" is incorrect. Data should strictly contain only compressed numeric characters");
    }
}
