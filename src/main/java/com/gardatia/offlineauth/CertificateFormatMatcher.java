/*
 * Tests whether a parsed certificate's billing, check and flag bytes each equal a single expected
 * byte, with the flag byte supplied by the caller.
 */
package com.gardatia.offlineauth;

import com.gardatia.keydata.CertificateData;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

public final class CertificateFormatMatcher {
    private final byte[] flagByte;
    private final byte[] tagByte;
    private final byte[] checkByte;

    public CertificateFormatMatcher(byte flag) {
        this.flagByte = new byte[]{flag};
        // Leading and trailing marker bytes expected around the recovered data.
        this.tagByte = new byte[]{(byte) 106};
        this.checkByte = new byte[]{(byte) 188};
    }

    public final boolean matches(@NotNull CertificateData tlv) {
        // Arrays.equals also compares length, so a field that is null or not exactly one byte
        // fails the match.
        return Arrays.equals(tlv.getBillingBytes(), this.tagByte)
                && Arrays.equals(tlv.getCheckBytes(), this.checkByte)
                && Arrays.equals(tlv.getFlagBytes(), this.flagByte);
    }
}
