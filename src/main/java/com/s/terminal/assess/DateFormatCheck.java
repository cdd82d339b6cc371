/*
 * Checks whether a byte array, read as hex text, forms a valid MMYY date, and returns the Boolean
 * result through performAssessment.
 */
package com.s.terminal.assess;

import com.s.assessment.Assessment;
import com.s.logging.Logger;
import com.s.util.ByteData;
import com.s.date.DateUtils;

/**
 * Checks that the data can be parsed as an MMYY date.
 */
public final class DateFormatCheck implements Assessment {
    private Logger tracer=Logger.create("ContactlessReaderSdk::core", "Terminal","3.0.6");

    private byte[] data;

    public DateFormatCheck(byte[] data) {
        this.data = data;
    }

    private Boolean check() {
          try{

            ByteData.wrap(data).toHexString();
            // Each byte gives two hex digits, so bytes 0x12 0x25 become "1225" before the MMYY
            // check.
            if (!DateUtils.isValidDate(ByteData.wrap(data).toHexString(), DateUtils.DatePattern.MMYY)) {
                return false;
            }
        }catch (Exception e){
            // Any exception while converting or parsing yields false instead of propagating.
            return false;
        }
          return true;

    }

    @Override
    public final Object performAssessment() {
        return check();
    }
}
