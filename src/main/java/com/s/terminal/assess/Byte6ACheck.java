/*
 * Assessment that reports, as a boxed Boolean, whether the byte given at construction is 0x6A;
 * performAssessment only runs check.
 */
package com.s.terminal.assess;

import com.s.assessment.Assessment;
import com.s.logging.Logger;

/**
 * Checks that the byte equals 0x6A.
 */
public final class Byte6ACheck implements Assessment {
    private Logger tracer=Logger.create("ContactlessReaderSdk::core", "a","3.0.6");
    private byte value;
    public Byte6ACheck(byte b) {
        this.value = b;
    }

    private Boolean check() {
        // The byte is promoted to int for the comparison, and 0x6A is positive, so sign extension
        // cannot upset the match.
        if (value == 0x6a)
            return true;
        else
            return false;
    }

    @Override
    public final Object performAssessment() {
        return check();
    }
}
