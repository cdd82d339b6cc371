package com.talrolio.mpos.sdk.core.emv.tlv;

/**
 * Data element format: N numeric (BCD, padded with leading zeros), CN compressed numeric (padded
 * with trailing F), UNKNOWN any other.
 */
public enum As {
    N,
    CN,
    UNKNOWN
}
