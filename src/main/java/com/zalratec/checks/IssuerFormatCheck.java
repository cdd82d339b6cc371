package com.zalratec.checks;

import com.s.assessment.Assessment;

/**
 * Checks the certificate byte names the issuer public key certificate (format 02).
 */
public final class IssuerFormatCheck implements Assessment<Boolean> {
    private final byte value;

    public IssuerFormatCheck(byte value) {
        this.value = value;
    }

    @Override
    public final Boolean performAssessment() {
        return value == 0x02;
    }
}
