package com.talrolio.mpos.sdk.transaction.processing;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;

import org.jetbrains.annotations.Nullable;

/**
 * The transaction's data storage state: a is the card's data storage version it goes on (null when data
 * storage is not used), b is set when data storage is not performed.
 */
public final class b_2 {
    @Nullable
    public Tlv a;
    public boolean b;
}
