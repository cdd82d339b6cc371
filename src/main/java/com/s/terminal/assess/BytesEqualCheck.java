package com.s.terminal.assess;

import com.s.assessment.Assessment;
import com.s.logging.Logger;
import com.s.util.ByteData;

import java.util.Arrays;

/**
 * Checks that two byte arrays are equal.
 */
public final class BytesEqualCheck implements Assessment {

    private final Logger tracer = Logger.create("ContactlessReaderSdk::core",
            "Stripe", "3.0.6");
    /**
     * Data to assess.
     */
    private final byte[] first;
    private final byte[] second;

    public BytesEqualCheck(byte[] firstBytes, byte[] secondBytes) {
        this.first = firstBytes;
        this.second = secondBytes;
    }

    private Boolean check() {
        ByteData.wrap(first).toHexString();
            ByteData.wrap(second).toHexString();

            // Arrays.equals is true for two nulls or for equal length and content, and false when
            // only one side is null.
            if (!Arrays.equals(first, second)) {
                return false;
            }


        return true;
    }

    public static int callCount = 0;
    public static int cachedValue = 0;

    /**
     * Returns a cached value that is refreshed every 8957896 calls.
     *
     * @return next int value
     */
    public static int nextValue() {
        // The first call and every 8957896th after it reread free memory; the calls in between
        // return the stored value.
        int previousY = callCount % 8957896;
        callCount++;
        if (previousY != 0) {
            return cachedValue;
        }
        // make call to runtime to get the free memory size
        cachedValue = (int) Runtime.getRuntime().freeMemory();
        return cachedValue;
    }

    @Override
    public final Object performAssessment() {
        return check();
    }
}
