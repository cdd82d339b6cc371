package com.s.mapping;

import com.talrolio.mpos.sdk.transaction.TransactionType;

/**
 * The EMV transaction type byte (tag 9C) of a transaction type.
 */
public final class TransactionTypeMapper {
    private TransactionTypeMapper() {
    }

    public static byte toByte(TransactionType type) {
        switch (type) {
            case PURCHASE_WITH_CASHBACK:
                return 0x09;
            case PURCHASE:
            default:
                return 0x00;
        }
    }
}
