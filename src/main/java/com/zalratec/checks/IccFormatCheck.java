package com.zalratec.checks;

import com.s.assessment.Assessment;

/**
 * Checks the certificate byte names the ICC public key certificate (format 04).
 */
public final class IccFormatCheck implements Assessment<Boolean> {
    private final byte value;

    public IccFormatCheck(byte value) {
        this.value = value;
    }

    @Override
    public final Boolean performAssessment() {
        return value == 0x04;
    }
}
