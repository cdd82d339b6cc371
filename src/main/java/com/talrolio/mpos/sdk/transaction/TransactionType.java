package com.talrolio.mpos.sdk.transaction;

/**
 * EMV transaction type (tag 9C).
 */
public enum TransactionType {
    PURCHASE,
    PURCHASE_WITH_CASHBACK
}
