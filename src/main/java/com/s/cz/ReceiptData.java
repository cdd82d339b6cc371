package com.s.cz;

import com.s.usagecontrol.ApplicationUsageControl;
import com.talrolio.mpos.sdk.transaction.TransactionType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * What the processing restriction checks compare (EMV Book 3, 10.4): the card's application usage
 * control (9F07) and issuer country code (5F28) against the terminal's country code and the
 * transaction type, and the card's application version number (9F08) against the terminal's.
 */
public final class ReceiptData {
    /** The card's application usage control. */
    @NotNull
    public final ApplicationUsageControl entries;
    /** The card's issuer country code (5F28), null when the card gave none. */
    @Nullable
    public final byte[] rawBytes;
    /** The terminal's country code, as hex digits. */
    @Nullable
    public final String label;
    @NotNull
    public final TransactionType transactionType;
    /** The card's application version number, as hex digits ("" when the card gave none). */
    @NotNull
    public final String maxCapabilities;
    /** The terminal's application version number, as hex digits. */
    @NotNull
    public final String currentCapabilities;

    public ReceiptData(@NotNull ApplicationUsageControl entries, @Nullable byte[] rawBytes, @Nullable String label,
            @NotNull TransactionType transactionType, @NotNull String maxCapabilities, @NotNull String currentCapabilities) {
        this.entries = entries;
        this.rawBytes = rawBytes;
        this.label = label;
        this.transactionType = transactionType;
        this.maxCapabilities = maxCapabilities;
        this.currentCapabilities = currentCapabilities;
    }
}
