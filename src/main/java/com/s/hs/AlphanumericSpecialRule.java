/*
 * Rejects an element whose value is empty, whose string length fails the format's matcher, or
 * whose raw bytes include any value above 127, so every byte must lie in the 7-bit ASCII range.
 */
package com.s.hs;

import com.sdk.data.DataValue;
import com.sdk.tlv.TlvElement;

public class AlphanumericSpecialRule extends FormatRule {

    public AlphanumericSpecialRule(String format) {
        super(format);
    }

    @Override
    public void validate(TlvElement build) {
        String data = build.getValue().asString();
        boolean passVal = true;
        // Unlike the alphabetic and alphanumeric rules, an empty value is refused here even when
        // the length range would allow zero.
        if(data.isEmpty())
            throw new IllegalArgumentException("Data configured for "+build.getName()+" is incorrect. Data should not be empty.");

        if(matcher.matches(data.length())) {
            DataValue value = build.getValue();
            for (int i = 0; i < value.length(); i++) {
                // Masking turns the signed byte into 0 to 255, so a byte of 0x80 reads as 128 and
                // fails.
                int ii = value.byteAt(i) & 0xFF;
                if (ii > 127) {
                    passVal = false;
                    break;
                }
            }
        }
        else {
            passVal = false;
        }
        if(!passVal)
            throw new IllegalArgumentException("Data configured for "+build.getName()+" is incorrect. Data should strictly contain only alphanumeric and special characters");
    }
}
