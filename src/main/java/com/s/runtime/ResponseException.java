package com.s.runtime;

/**
 * The reader answered a request with an error.
 */
public final class ResponseException extends RuntimeException {
    public ResponseException(Exception cause) {
        super(cause);
    }
}
