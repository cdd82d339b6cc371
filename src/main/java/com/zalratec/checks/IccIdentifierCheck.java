package com.zalratec.checks;

import com.s.assessment.Assessment;
import com.s.hex.HexEncoder;

/**
 * Checks the PAN in an ICC certificate (padded with F) is the application PAN.
 */
public final class IccIdentifierCheck implements Assessment<Boolean> {
    private final byte[] identifier;
    private final byte[] pan;

    public IccIdentifierCheck(byte[] identifier, byte[] pan) {
        this.identifier = identifier;
        this.pan = pan;
    }

    @Override
    public final Boolean performAssessment() {
        return HexEncoder.encode(identifier).replace("F", "").equals(HexEncoder.encode(pan).replace("F", ""));
    }
}
