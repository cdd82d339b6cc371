package com.s.call;

/**
 * A call that failed, with the exception it failed with.
 */
public final class ErrorResponse extends Response {
    public final Exception error;

    public ErrorResponse(Exception error) {
        super(Status.ERROR);
        this.error = error;
    }
}
