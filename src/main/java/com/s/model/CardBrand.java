package com.s.model;

/**
 * The card brand a transaction's data is built for.
 */
public enum CardBrand {
    /** Data given by the host as custom data. */
    CUSTOM
}
