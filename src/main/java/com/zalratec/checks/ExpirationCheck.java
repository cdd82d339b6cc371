/*
 * Decodes the expiry's BCD bytes into a month and a 20YY year, then compares them with today's
 * month from the default calendar, so the expiry month itself still passes.
 */
package com.zalratec.checks;

import com.s.assessment.Assessment;

import java.util.Calendar;

/**
 * Checks a certificate expiration date (MMYY, two BCD bytes) is not before the current month.
 */
public final class ExpirationCheck implements Assessment<Boolean> {
    private final byte[] expiryDate;

    public ExpirationCheck(byte[] expiryDate) {
        this.expiryDate = expiryDate;
    }

    @Override
    public final Boolean performAssessment() {
        int month = bcd(expiryDate[0]);
        int year = 2000 + bcd(expiryDate[1]);
        Calendar now = Calendar.getInstance();
        int currentYear = now.get(Calendar.YEAR);
        // Calendar months count from 0, hence the +1.
        int currentMonth = now.get(Calendar.MONTH) + 1;
        return year > currentYear || (year == currentYear && month >= currentMonth);
    }

    private static int bcd(byte b) {
        // Each nibble is one decimal digit, so 0x25 gives 2*10+5=25.
        return (b >> 4 & 0x0F) * 10 + (b & 0x0F);
    }
}
