package com.s.terminal.assess;

import com.s.assessment.Assessment;
import com.s.logging.Logger;
import com.s.util.ByteData;

/**
 * Compares both values as hex strings, ignoring case, up to the first 'F' padding of the first value.
 */
public final class PaddedEqualityCheck implements Assessment {
    private Logger tracer=Logger.create("ContactlessReaderSdk::core", "and","3.0.6");

    private final byte[] first;
    private final byte[] second;

    public PaddedEqualityCheck(byte[] firstBytes, byte[] secondBytes) {
        this.first = firstBytes;
        this.second = secondBytes;
    }

    private Boolean check() {

        String str1 = ByteData.wrap(first).toHexString();

        String str2 = ByteData.wrap(second).toHexString();

        int padIndex;
        // Only an uppercase 'F' in the first value marks padding. "1234FF" cuts at 4, so only the
        // first four hex digits of each side are compared.
        if (str1.indexOf('F') >= 0) {
            padIndex = str1.indexOf('F');
        } else {
            padIndex = str1.length();
        }
        String str1WithoutPadding = str1.substring(0, padIndex);
        // A second value shorter than the cut does not match; anything
        // after the cut is ignored.
        if (str2.length() < padIndex) {
            return false;
        }
        String str2WithoutPadding = str2.substring(0, padIndex);

        return str1WithoutPadding.equalsIgnoreCase(str2WithoutPadding);

    }

    @Override
    public final Object performAssessment() {
        return check();
    }
}
