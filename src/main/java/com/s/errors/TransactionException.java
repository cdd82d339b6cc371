package com.s.errors;

/**
 * A transaction could not be started or stopped.
 */
public final class TransactionException extends Exception {
    public TransactionException(String message) {
        super(message);
    }
}
