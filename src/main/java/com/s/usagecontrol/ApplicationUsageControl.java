/*
 * Reads flags from the first two bytes of the application usage control through `ByteInfoParser`.
 * All eight bits of byte 0 are read, but only the eighth and seventh bits of byte 1. The
 * constructor fills every flag at once, so each instance is a fixed snapshot. The Tlv constructor
 * passes null content on to the byte constructor when the tag is absent.
 */
package com.s.usagecontrol;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.s.parsing.ByteInfoParser;
import com.shared.bits.ByteInfo;

import org.jetbrains.annotations.Nullable;

/**
 * Bit flags of the first two bytes of the application usage control.
 */
public final class ApplicationUsageControl extends ByteInfoParser {
    public final boolean firstFlag;
    private final boolean eighthFlag;
    private final boolean seventhFlag;
    public final boolean sixthFlag;
    public final boolean fifthFlag;
    public final boolean fourthFlag;
    public final boolean thirdFlag;
    private final boolean secondFlag;
    /**
     * Index of the second byte in the byte info list; `byteInfoIndex` selects the first.
     */
    private final int secondaryIndex = 0x01;
    public final boolean secondByteEighthFlag;
    public final boolean secondByteSeventhFlag;
    private int byteInfoIndex;
    private final boolean empty;

    private ApplicationUsageControl(@Nullable byte[] byteArray) {
        // The 0x02 tells the parser to read two bytes. The flag reads below expect
        // `getByteInfoList` to hold at least two entries, or `get` throws.
        super(byteArray, 0x02);
        // Taken from the raw input, so callers can tell absent data apart from data whose flags
        // are all clear.
        empty = byteArray == null || byteArray.length == 0;
        byteInfoIndex = 0x00;
        eighthFlag = getByteInfoList().get(byteInfoIndex).isBitSet(ByteInfo.AnalysisField.EIGHTH);
        seventhFlag = getByteInfoList().get(byteInfoIndex).isBitSet(ByteInfo.AnalysisField.SEVENTH);
        sixthFlag = getByteInfoList().get(byteInfoIndex).isBitSet(ByteInfo.AnalysisField.SIXTH);
        fifthFlag = getByteInfoList().get(byteInfoIndex).isBitSet(ByteInfo.AnalysisField.FIFTH);
        fourthFlag = getByteInfoList().get(byteInfoIndex).isBitSet(ByteInfo.AnalysisField.FOURTH);
        thirdFlag = getByteInfoList().get(byteInfoIndex).isBitSet(ByteInfo.AnalysisField.THIRD);
        secondFlag = getByteInfoList().get(byteInfoIndex).isBitSet(ByteInfo.AnalysisField.SECOND);
        firstFlag = getByteInfoList().get(byteInfoIndex).isBitSet(ByteInfo.AnalysisField.FIRST);
        secondByteEighthFlag = getByteInfoList().get(secondaryIndex).isBitSet(ByteInfo.AnalysisField.EIGHTH);
        secondByteSeventhFlag = getByteInfoList().get(secondaryIndex).isBitSet(ByteInfo.AnalysisField.SEVENTH);
    }

    public ApplicationUsageControl(@Nullable Tlv tlv) {
        // A null tlv yields a null array, which marks the instance empty.
        this(tlv != null ? tlv.getContent() : null);
    }

    /** The card gave no application usage control. */
    public final boolean isEmpty() {
        return empty;
    }
}
