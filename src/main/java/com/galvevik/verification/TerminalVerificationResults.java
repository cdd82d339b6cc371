package com.galvevik.verification;

import com.shared.bits.ByteInfo;
import com.shared.data.ByteInfoStructure;

import java.util.Collections;

/**
 * Terminal verification results (TVR, tag 95): five bytes, all bits clear at the start.
 */
public final class TerminalVerificationResults extends ByteInfoStructure {
    /** Byte 1: offline data authentication (b8 not performed, b6 ICC data missing, b5 exception file, b3 CDA failed). */
    public final ByteInfo flags;
    /** Byte 2: b7 expired application, b6 not yet effective, b5 requested service not allowed. */
    public final ByteInfo fifthSetting;
    /** Byte 3: cardholder verification (b8 not successful). */
    public final ByteInfo analysisFlags;

    public TerminalVerificationResults() {
        super(Collections.emptyList(), 5);
        this.flags = getByteInfoList().get(0);
        this.fifthSetting = getByteInfoList().get(1);
        this.analysisFlags = getByteInfoList().get(2);
    }

    public final boolean offlineDataAuthenticationNotPerformed() {
        return flags.isBitSet(ByteInfo.AnalysisField.EIGHTH);
    }

    public final boolean cardAppearsOnExceptionFile() {
        return flags.isBitSet(ByteInfo.AnalysisField.FIFTH);
    }

    /** Sets "requested service not allowed" (byte 2, b5). */
    public final void setServiceFlag(boolean notAllowed) {
        fifthSetting.setBit(ByteInfo.AnalysisField.FIFTH, notAllowed);
    }

    /** Sets "offline data authentication was not performed" (byte 1, b8). */
    public final void update() {
        flags.setBit(ByteInfo.AnalysisField.EIGHTH, true);
    }

    /** Sets "offline data authentication was not performed" (byte 1, b8) to {@code notPerformed}. */
    public final void setPerformed(boolean notPerformed) {
        flags.setBit(ByteInfo.AnalysisField.EIGHTH, notPerformed);
    }

    /** Sets "CDA failed" (byte 1, b3). */
    public final void markFailed() {
        flags.setBit(ByteInfo.AnalysisField.THIRD, true);
    }

    /** Sets "ICC data missing" (byte 1, b6). */
    public final void markIncomplete() {
        flags.setBit(ByteInfo.AnalysisField.SIXTH, true);
    }

    /** CDA failed (byte 1, b3). */
    public final boolean isThirdEnabled() {
        return flags.isBitSet(ByteInfo.AnalysisField.THIRD);
    }
}
