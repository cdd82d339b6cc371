package com.s.cardrecord;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;

import org.jetbrains.annotations.Nullable;

/**
 * What the card record checks look at: a data object the card must give, data the card must give,
 * and whether the card's record asks for an online cryptogram.
 */
public final class CardRecordData {
    @Nullable
    public final Tlv requiredTlv;
    @Nullable
    public final byte[] requiredData;
    public final boolean cryptogramRequired;

    public CardRecordData(@Nullable Tlv requiredTlv, @Nullable byte[] requiredData, boolean cryptogramRequired) {
        this.requiredTlv = requiredTlv;
        this.requiredData = requiredData;
        this.cryptogramRequired = cryptogramRequired;
    }
}
