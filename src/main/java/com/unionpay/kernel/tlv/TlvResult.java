package com.unionpay.kernel.tlv;

import java.util.List;

/**
 * A parsed data object list: its entries in order, and whether it asks for the extended data.
 */
public final class TlvResult {
    public final List<TlvEntry> entries;
    public final boolean containExtend;

    public TlvResult(List<TlvEntry> entries, boolean containExtend) {
        this.entries = entries;
        this.containExtend = containExtend;
    }
}
