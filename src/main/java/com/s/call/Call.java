package com.s.call;

/**
 * One request to the reader, as a message builder makes it; the dispatcher sets its response.
 */
public final class Call {
    public final Object request;
    private Response response;

    public Call(Object request) {
        this.request = request;
    }

    public final Response getResponse() {
        return response;
    }

    public final void setResponse(Response response) {
        this.response = response;
    }
}
