package com.unionpay.kernel.tlv;

/**
 * One entry of a data object list: a tag (upper-case hex) and the length asked for.
 */
public final class TlvEntry {
    public final String tag;
    public final int length;

    public TlvEntry(String tag, int length) {
        this.tag = tag;
        this.length = length;
    }
}
