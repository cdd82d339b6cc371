package com.zalratec.checks;

import com.s.assessment.Assessment;
import com.s.hex.HexEncoder;

/**
 * Checks the issuer identifier of an issuer certificate (the leftmost 3 to 8 PAN digits, padded
 * with F) against the application PAN.
 */
public final class IssuerIdentifierCheck implements Assessment<Boolean> {
    private final byte[] identifier;
    private final byte[] pan;

    public IssuerIdentifierCheck(byte[] identifier, byte[] pan) {
        this.identifier = identifier;
        this.pan = pan;
    }

    @Override
    public final Boolean performAssessment() {
        String digits = HexEncoder.encode(identifier).replace("F", "");
        return digits.length() >= 3 && HexEncoder.encode(pan).startsWith(digits);
    }
}
