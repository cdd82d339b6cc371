package com.s.api;

/**
 * One transaction's configuration tags (amount authorised, transaction type), as TransactionConfigurationBuilder builds them.
 */
public interface TransactionConfiguration {
}
