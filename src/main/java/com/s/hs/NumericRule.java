/*
 * Checks the value's hex form as a string of decimal digits, and the matcher judges the digit
 * count rather than the byte count.
 */
package com.s.hs;

import com.sdk.tlv.TlvElement;

public class NumericRule extends FormatRule {
    public NumericRule(String format) {
        super(format);
    }

    @Override
    public void validate(TlvElement build) {
        String data = build.getValue().toHex();
        // For a fixed odd length, one leading zero counts as padding: format "n3" with bytes 0x01
        // 0x23 gives "0123", trimmed to "123", length 3.
        if(maxLength %2 != 0 && minLength==maxLength && !data.isEmpty() && data.charAt(0) == '0'){
            data = data.substring(1);
        }
        if(data==null || !data.chars().allMatch(new CharPredicate(CharPredicate.DIGIT)) || !matcher.matches(data.length()) ){
            throw new IllegalArgumentException("Data configured for " + build.getName() + " is incorrect. Data should strictly contain only numeric characters");
        }
    }
}
