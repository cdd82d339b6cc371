/*
 * Assessment that reports, as a boxed Boolean, whether the byte given at construction is 0x01;
 * performAssessment only runs check.
 */
package com.s.terminal.assess;

import com.s.assessment.Assessment;
import com.s.logging.Logger;

/**
 * Checks that the byte equals 0x01.
 */
public final class OneCheck implements Assessment {
    private Logger tracer=Logger.create("ContactlessReaderSdk::core","SaaS","3.0.6");
    private byte value;
    public OneCheck(byte value) {
        this.value = value;
    }
    private Boolean check() {
        // The byte is promoted to int for the comparison, and 0x01 is positive, so sign extension
        // cannot upset the match.
        if (value == 0x01)
            return true;
        else
            return false;
    }

    @Override
    public final Object performAssessment() {
        return check();
    }
}
