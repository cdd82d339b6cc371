package com.s.error;

/**
 * ICC dynamic data that is too short or malformed.
 */
public class IccDataException extends RuntimeException {
    public IccDataException(String message) {
        super(message);
    }

    public IccDataException(Throwable cause) {
        super(cause);
    }
}
