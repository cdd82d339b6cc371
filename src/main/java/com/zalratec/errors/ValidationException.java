package com.zalratec.errors;

/**
 * A certificate that fails its checks or cannot be read.
 */
public class ValidationException extends RuntimeException {
    public ValidationException(String message) {
        super(message);
    }

    public ValidationException(Throwable cause) {
        super(cause);
    }
}
