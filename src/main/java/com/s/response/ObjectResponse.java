package com.s.response;

import com.gardatia.kernel.DefaultSession;
import com.s.call.Response;

/**
 * A successful answer carrying the reader's session result.
 */
public final class ObjectResponse extends Response {
    public final DefaultSession payload;

    public ObjectResponse(DefaultSession payload) {
        super(Status.SUCCESS);
        this.payload = payload;
    }
}
