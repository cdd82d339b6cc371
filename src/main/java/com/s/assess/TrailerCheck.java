package com.s.assess;

import com.s.assessment.Assessment;

/**
 * Checks the trailer byte of recovered data: 0xBC.
 */
public final class TrailerCheck implements Assessment {
    private final byte value;

    public TrailerCheck(byte value) {
        this.value = value;
    }

    @Override
    public final Object performAssessment() {
        return value == (byte) 0xBC;
    }
}
