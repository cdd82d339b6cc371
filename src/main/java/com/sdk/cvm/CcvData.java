package com.sdk.cvm;

import com.sdk.byteinfo.ByteInfo;
import com.sdk.bytes.ByteInfoHolder;

import org.jetbrains.annotations.Nullable;

public final class CcvData extends ByteInfoHolder {
    public final boolean ccvPerformed;
    public final boolean ccvPerformedAndFailed;

    /**
     * Both flags read the byte at index 1: SECOND for performed, FIRST for performed and failed.
     */
    private final int byteIndex = 1;

    public CcvData(@Nullable byte[] bArr) {
        super(bArr, 8);
        this.ccvPerformed = ((ByteInfo) getByteInfoList().get(byteIndex)).isSet(ByteInfo.AnalysisField.SECOND);
        this.ccvPerformedAndFailed = ((ByteInfo) getByteInfoList().get(byteIndex)).isSet(ByteInfo.AnalysisField.FIRST);
    }
}
