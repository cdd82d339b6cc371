/*
 * Parses an eight-byte value and copies two bits of byte 1 into fields at construction: SECOND
 * becomes ccvPerformed and FIRST becomes ccvPerformedAndFailed.
 */
package com.sdk.cvm;

import com.s.parsing.ByteInfoParser;
import com.shared.bits.ByteInfo;

import org.jetbrains.annotations.Nullable;

public final class CcvData extends ByteInfoParser {
    public final boolean ccvPerformed;
    public final boolean ccvPerformedAndFailed;

    private final int byteIndex = 1;

    public CcvData(@Nullable byte[] bArr) {
        super(bArr, 8);
        this.ccvPerformed = ((ByteInfo) getByteInfoList().get(byteIndex)).isBitSet(ByteInfo.AnalysisField.SECOND);
        this.ccvPerformedAndFailed = ((ByteInfo) getByteInfoList().get(byteIndex)).isBitSet(ByteInfo.AnalysisField.FIRST);
    }
}
