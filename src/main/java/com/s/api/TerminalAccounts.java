/*
 * A transaction starts from a built configuration, and both calls report failure by throwing
 * TransactionException.
 */
package com.s.api;

import com.s.errors.TransactionException;

/**
 * Runs transactions on the SDK.
 */
public interface TerminalAccounts {
    void finish() throws TransactionException;

    void startTransaction(TransactionConfiguration configuration) throws TransactionException;
}
