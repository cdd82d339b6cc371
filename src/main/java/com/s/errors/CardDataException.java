package com.s.errors;

/**
 * Card data that is missing, malformed or fails its checks.
 */
public class CardDataException extends RuntimeException {
    public CardDataException(String message) {
        super(message);
    }

    public CardDataException(Throwable cause) {
        super(cause);
    }
}
