package com.gardatia.kernel;

import com.s.bytes.ByteString;

import org.jetbrains.annotations.NotNull;

/**
 * The Cryptogram Information Data (tag 9F27) the card returns with its cryptogram: bits 8-7 of its
 * byte give the cryptogram type (00 AAC, 40 TC, 80 ARQC).
 */
public final class CryptogramTypeCheck extends DeviceState {
    public CryptogramTypeCheck(@NotNull ByteString value) {
        super(0x9F27, value, null);
    }

    /** The cryptogram type: the two upper bits, not shifted (0x00, 0x40 or 0x80). */
    public final byte getVersion() {
        return (byte) (getValue().byteAt(0) & 0xC0);
    }
}
