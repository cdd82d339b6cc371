package com.s.date;

final class ByteConverter {
    /**
     * Packs the six decimal digits of the value two to a byte (BCD): 250331 gives {0x25, 0x03, 0x31}.
     */
    static byte[] toBytes(int value) {
        byte[] bytes = new byte[3];
        for (int i = 2; i >= 0; i--) {
            int twoDigits = value % 100;
            bytes[i] = (byte) ((twoDigits / 10) << 4 | twoDigits % 10);
            value /= 100;
        }
        return bytes;
    }
}
