/*
 * Rejects an element whose string value fails the format's length matcher or, when not blank,
 * contains a non-alphabetic character.
 */
package com.s.hs;

import com.sdk.tlv.TlvElement;

public class AlphabeticRule extends FormatRule {
    public AlphabeticRule(String format) {
        super(format);
    }

    @Override
    public void validate(TlvElement build) {
        String data = build.getValue().asString();
        boolean passVal = data.chars().allMatch(new CharPredicate(CharPredicate.ALPHABET));
        // Length is counted in characters of the string; a blank value skips only the character
        // check, never the length check.
        if(!matcher.matches(data.length()) || (!build.getValue().isBlank() && !passVal))
            throw new IllegalArgumentException("Data configured for "+build.getName()+" is incorrect. Data should strictly contain only alphabetic characters");
    }
}
