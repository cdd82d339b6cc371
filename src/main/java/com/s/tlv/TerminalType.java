package com.s.tlv;

import com.s.bytes.Bytes;

import org.jetbrains.annotations.NotNull;

/**
 * Terminal type (tag 9F35), two BCD digits: who operates the terminal (1 financial institution,
 * 2 merchant, 3 cardholder) and how (1 attended online only, 3 attended offline only, 4 unattended
 * online only, 6 unattended offline only; 2 and 5 offline with online capability).
 */
public final class TerminalType extends DataObject {
    public TerminalType(@NotNull Bytes value) {
        super(0x9F35, value);
    }

    private int code() {
        byte b = getValue().toByteArray()[0];
        return (b >> 4 & 0x0F) * 10 + (b & 0x0F);
    }

    public final boolean isOnlineOnlyFinancialAttended() {
        return code() == 11;
    }

    public final boolean isOnlineOnlyFinancialUnattended() {
        return code() == 14;
    }

    public final boolean isOnlineOnlyMerchantAttended() {
        return code() == 21;
    }

    public final boolean isOnlineOnlyMerchantUnattended() {
        return code() == 24;
    }

    public final boolean isOnlineOnlyCardholderUnattended() {
        return code() == 34;
    }

    public final boolean isOfflineOnlyFinancialAttended() {
        return code() == 13;
    }

    public final boolean isOfflineOnlyFinancialUnattended() {
        return code() == 16;
    }

    public final boolean isOfflineOnlyMerchantAttended() {
        return code() == 23;
    }

    public final boolean isOfflineOnlyMerchantUnattended() {
        return code() == 26;
    }

    public final boolean isOfflineOnlyCardholderUnattended() {
        return code() == 36;
    }
}
