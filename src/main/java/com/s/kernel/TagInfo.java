package com.s.kernel;

/**
 * What the kernel knows about a tag.
 */
public final class TagInfo {
    /**
     * TEMPLATE: an EMV template whose TLVs the kernel reads one by one; UNKNOWN: a tag the kernel
     * keeps whole.
     */
    public enum Type {
        TEMPLATE,
        UNKNOWN
    }
}
