package com.talrolio.mpos.sdk.cardreader.config;

import com.shared.bits.ByteInfo;
import com.shared.data.ByteInfoStructure;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Terminal capabilities (tag 9F33): three bytes.
 */
public final class TerminalCapabilitiesQualifiers extends ByteInfoStructure {
    public TerminalCapabilitiesQualifiers(@NotNull List<ByteInfo> bytes) {
        super(bytes, 3);
    }

    /** Byte 2 (CVM capability), b4: no CVM required. */
    public final boolean isNoCvmRequired() {
        return getByteInfoList().get(1).isBitSet(ByteInfo.AnalysisField.FOURTH);
    }
}
