/*
 * Parses a two-byte qualifier value through ByteInfoParser and exposes single-bit tests on it. At
 * construction it keeps byte 0 as primaryByte and byte 1 as secondaryByte. Each accessor then
 * reads one AnalysisField bit of one of those bytes.
 */
package com.sdk.cvm;

import com.s.parsing.ByteInfoParser;
import com.shared.bits.ByteInfo;

import org.jetbrains.annotations.Nullable;

public final class CardQualifiers extends ByteInfoParser {

    private final int secondaryIndex = 1;

    public final ByteInfo primaryByte;
    public final ByteInfo secondaryByte;

    private int primaryIndex = 0;

    public CardQualifiers(@Nullable byte[] bArr) {
        super(bArr, 2);
        // Field initializers run before this body, so primaryIndex is already 0 and secondaryIndex
        // is already 1 here.
        this.primaryByte = (ByteInfo) getByteInfoList().get(primaryIndex);
        this.secondaryByte = (ByteInfo) getByteInfoList().get(secondaryIndex);
    }

    public final boolean isSixthSet() {
        return this.primaryByte.isBitSet(ByteInfo.AnalysisField.SIXTH);
    }

    public final boolean isEighthSecondarySet() {
        return this.secondaryByte.isBitSet(ByteInfo.AnalysisField.EIGHTH);
    }

    public final boolean isEighthPrimarySet() {
        return this.primaryByte.isBitSet(ByteInfo.AnalysisField.EIGHTH);
    }

    public final boolean isSecondSecondarySet() {
        return this.secondaryByte.isBitSet(ByteInfo.AnalysisField.SECOND);
    }

    public final boolean isSeventhPrimarySet() {
        return this.primaryByte.isBitSet(ByteInfo.AnalysisField.SEVENTH);
    }

    public final boolean isSecondaryFirstSet() {
        return this.secondaryByte.isBitSet(ByteInfo.AnalysisField.FIRST);
    }
}
