package com.s.rules;

import com.gardatia.kernel.DeviceMap;

import java.security.SecureRandom;
import java.util.Calendar;

/**
 * Adds the data the terminal makes for each transaction, which the card's data object lists ask for: the
 * transaction date (9A, YYMMDD), time (9F21, HHMMSS) and an unpredictable number (9F37), each where not
 * given already.
 */
public final class DolRule implements Rule {
    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public final void apply(DeviceMap tags) {
        Calendar now = Calendar.getInstance();
        if (!tags.hasTag(0x9A)) {
            tags.put(0x9A, new byte[]{bcd(now.get(Calendar.YEAR) % 100), bcd(now.get(Calendar.MONTH) + 1), bcd(now.get(Calendar.DAY_OF_MONTH))});
        }
        if (!tags.hasTag(0x9F21)) {
            tags.put(0x9F21, new byte[]{bcd(now.get(Calendar.HOUR_OF_DAY)), bcd(now.get(Calendar.MINUTE)), bcd(now.get(Calendar.SECOND))});
        }
        if (!tags.hasTag(0x9F37)) {
            byte[] number = new byte[4];
            RANDOM.nextBytes(number);
            tags.put(0x9F37, number);
        }
    }

    private static byte bcd(int value) {
        return (byte) ((value / 10) << 4 | value % 10);
    }
}
