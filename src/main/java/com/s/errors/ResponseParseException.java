package com.s.errors;

/**
 * A card response that is empty or not in the expected format.
 */
public class ResponseParseException extends Exception {
    public ResponseParseException() {
        super();
    }

    public ResponseParseException(String message) {
        super(message);
    }

    public ResponseParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
