package com.s.call;

/**
 * The answer a dispatched call gets: a success (with its data, in the subclasses), an error, or another end
 * (no answer to read).
 */
public class Response {
    public enum Status {
        SUCCESS,
        ERROR,
        OTHER
    }

    public final Status status;

    public Response(Status status) {
        this.status = status;
    }
}
