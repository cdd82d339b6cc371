package com.sdk.cvm;

import com.sdk.byteinfo.ByteInfo;
import com.sdk.bytes.ByteInfoHolder;

import org.jetbrains.annotations.Nullable;

/**
 * Two-byte view, with index 0 as the primary byte and index 1 as the secondary; each accessor
 * tests one bit of one of them.
 */
public final class CardQualifiers extends ByteInfoHolder {

    private final int secondaryIndex = 1;

    public final ByteInfo primaryByte;
    public final ByteInfo secondaryByte;

    private int primaryIndex = 0;

    public CardQualifiers(@Nullable byte[] bArr) {
        super(bArr, 2);
        // Both entries are looked up once here, so getByteInfoList() must hold at least two.
        this.primaryByte = (ByteInfo) getByteInfoList().get(primaryIndex);
        this.secondaryByte = (ByteInfo) getByteInfoList().get(secondaryIndex);
    }

    public final boolean isSixthSet() {
        return this.primaryByte.isSet(ByteInfo.AnalysisField.SIXTH);
    }

    public final boolean isEighthSecondarySet() {
        return this.secondaryByte.isSet(ByteInfo.AnalysisField.EIGHTH);
    }

    public final boolean isEighthPrimarySet() {
        return this.primaryByte.isSet(ByteInfo.AnalysisField.EIGHTH);
    }

    public final boolean isSecondSecondarySet() {
        return this.secondaryByte.isSet(ByteInfo.AnalysisField.SECOND);
    }

    public final boolean isSeventhPrimarySet() {
        return this.primaryByte.isSet(ByteInfo.AnalysisField.SEVENTH);
    }

    public final boolean isSecondaryFirstSet() {
        return this.secondaryByte.isSet(ByteInfo.AnalysisField.FIRST);
    }
}
