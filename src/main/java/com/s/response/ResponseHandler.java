package com.s.response;

import com.s.call.Response;

/**
 * Handles one call's response by its status: onSuccess, onError or onOther. The subclasses run handle() once
 * their fields are set.
 */
public abstract class ResponseHandler {
    private final Response response;

    protected ResponseHandler(Response response) {
        this.response = response;
    }

    protected final void handle() {
        switch (response.status) {
            case SUCCESS:
                onSuccess();
                break;
            case ERROR:
                onError();
                break;
            default:
                onOther();
        }
    }

    public abstract void onSuccess();

    public abstract void onError();

    public abstract void onOther();
}
