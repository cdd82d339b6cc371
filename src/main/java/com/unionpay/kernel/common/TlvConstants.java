package com.unionpay.kernel.common;

/**
 * Tags the kernel's TLV handling looks for.
 */
public final class TlvConstants {
    /** The tag that marks a data object list as asking for the extended data (upper-case hex, as TlvUtils.tagToHex gives it). */
    public static final String EXTEND_TAG = "DF60";

    private TlvConstants() {
    }
}
