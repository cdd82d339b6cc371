package com.s.api;

/**
 * A transaction's data objects (one record of the SDK's data list), as TransactionDataBuilder builds them.
 */
public interface TransactionData {
}
