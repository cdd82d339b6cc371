package com.talrolio.mpos.sdk.transaction.processing;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;

import org.jetbrains.annotations.Nullable;

/**
 * The transaction's data storage state: a is the card's data storage version it goes on (null when data
 * storage is not used), b is set when data storage is not performed, c is the card's DS Summary 1.
 */
public final class b_2 {
    @Nullable
    public Tlv a;
    public boolean b;
    /** The data storage summary the card gave with its data (DS Summary 1), null when it gave none. */
    @Nullable
    public byte[] c;
}
