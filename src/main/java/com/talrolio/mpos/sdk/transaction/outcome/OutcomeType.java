package com.talrolio.mpos.sdk.transaction.outcome;

/**
 * The outcome of a transaction's kernel processing (EMV Book A, 6.2).
 */
public enum OutcomeType {
    SELECT_NEXT,
    TRY_AGAIN,
    APPROVED,
    DECLINED,
    ONLINE_REQUEST,
    TRY_ANOTHER_INTERFACE,
    END_APPLICATION
}
