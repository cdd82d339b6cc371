package com.talrolio.mpos.sdk.transaction.processing;

import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers;

import org.jetbrains.annotations.Nullable;

/**
 * Pre-processing indicators of one combination (EMV Book B): a is the combination's own copy of the
 * TTQ; b status check requested; c contactless application not allowed; d zero amount; e reader CVM
 * required limit exceeded; f reader contactless floor limit exceeded.
 */
public final class a_2 {
    @Nullable
    public TerminalTransactionQualifiers a;
    public boolean b;
    public boolean c;
    public boolean d;
    public boolean e;
    public boolean f;

    /**
     * Bit 0 of defaults leaves a null and bit 1 leaves b false; the other indicators start false.
     */
    public a_2(@Nullable TerminalTransactionQualifiers a, boolean b, int defaults) {
        this.a = (defaults & 1) != 0 ? null : a;
        this.b = (defaults & 2) == 0 && b;
    }
}
