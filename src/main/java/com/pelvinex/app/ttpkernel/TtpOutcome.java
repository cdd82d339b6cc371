package com.pelvinex.app.ttpkernel;

/**
 * The final outcome of one contactless transaction on the kernel (EMV Book A outcomes).
 */
public enum TtpOutcome {
    COMPLETED,
    ABORTED,
    DECLINED,
    SELECTAGAIN,
    TRYNEXT
}
