package com.s.assess;

import com.s.assessment.Assessment;

/**
 * Checks the signed data format byte: 0x05, signed dynamic application data.
 */
public final class FormatCheck implements Assessment {
    private final byte value;

    public FormatCheck(byte value) {
        this.value = value;
    }

    @Override
    public final Object performAssessment() {
        return value == 0x05;
    }
}
