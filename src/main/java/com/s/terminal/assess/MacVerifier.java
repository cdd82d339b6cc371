/*
 * Assessment that recomputes a MAC over the stored data with the supplied MacCalculator and
 * reports whether it matches the expected MAC byte for byte.
 */
package com.s.terminal.assess;

import com.s.assessment.Assessment;
import com.s.crypto.MacCalculator;
import com.s.logging.Logger;
import com.s.util.ByteData;

import java.util.Arrays;

/**
 * This class will be used to verify data with given MAC and return true if both are same else false.
 */
public final class MacVerifier implements Assessment {
    private Logger tracer=Logger.create("ContactlessReaderSdk::core", "at","3.0.6");
    private byte[] data;
    private byte[] mac;
    private MacCalculator transformer;

    public MacVerifier(byte[] data, byte[] mac, MacCalculator signature) {
        this.data = data;
        this.mac = mac;
        this.transformer = signature;
    }

    private Boolean check() {
        try{

            ByteData.wrap(mac).toHexString();
            // The full length of data is passed, so the MAC covers every byte; a null data array
            // throws here and, like any other exception from the calculator, is reported as false.
            byte[] verificationData = transformer.calculate(data, data.length);
            ByteData.wrap(verificationData).toHexString();
            return Arrays.equals(mac, verificationData);
        }catch (Exception e){
            return false;
        }
    }

    @Override
    public final Object performAssessment() {
        return check();
    }
}
