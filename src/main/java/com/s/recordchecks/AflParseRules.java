package com.s.recordchecks;

/**
 * How an application file locator entry is laid out (EMV Book 3, 10.2): four bytes; byte 1 the SFI in
 * bits 8 to 4 (the READ RECORD P2 keeps those bits and sets b3), byte 2 the first record, byte 3 the
 * last record, byte 4 the number of records for offline data authentication.
 */
public final class AflParseRules {
    public final int entrySize = 4;
    public final int shift = 3;
    public final int mask = 0xF8;
    public final int flag = 0x04;
    public final int offset1 = 1;
    public final int offset2 = 2;
    public final int offset3 = 3;
}
