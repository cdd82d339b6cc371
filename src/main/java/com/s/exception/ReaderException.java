package com.s.exception;

/**
 * A reader request failed; the cause tells why.
 */
public final class ReaderException extends Exception {
    public ReaderException(Exception cause) {
        super(cause);
    }
}
