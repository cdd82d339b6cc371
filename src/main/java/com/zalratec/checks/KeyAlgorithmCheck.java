package com.zalratec.checks;

import com.s.assessment.Assessment;

/**
 * Checks the certificate byte names the RSA public key algorithm (01).
 */
public final class KeyAlgorithmCheck implements Assessment<Boolean> {
    private final byte value;

    public KeyAlgorithmCheck(byte value) {
        this.value = value;
    }

    @Override
    public final Boolean performAssessment() {
        return value == 0x01;
    }
}
