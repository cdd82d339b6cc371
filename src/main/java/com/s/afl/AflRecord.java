package com.s.afl;

/**
 * One entry of the application file locator (EMV Book 3, 10.2): the READ RECORD reference (P2: the
 * SFI with "P1 is a record number"), the first and last record, the SFI and how many of the records,
 * from the first, take part in offline data authentication.
 */
public final class AflRecord {
    public final int referenceControl;
    public final int firstRecord;
    public final int lastRecord;
    public final int sfi;
    public final int odaRecords;

    public AflRecord(int referenceControl, int firstRecord, int lastRecord, int sfi, int odaRecords) {
        this.referenceControl = referenceControl;
        this.firstRecord = firstRecord;
        this.lastRecord = lastRecord;
        this.sfi = sfi;
        this.odaRecords = odaRecords;
    }
}
