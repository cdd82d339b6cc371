/*
 * Wraps bytes in a response whose status is always SUCCESS, so a ResponseHandler routes it to
 * onSuccess.
 */
package com.s.response;

import com.s.bytes.ByteString;
import com.s.call.Response;

/**
 * A successful answer carrying bytes.
 */
public final class BytesResponse extends Response {
    public final ByteString dumpData;

    public BytesResponse(ByteString dumpData) {
        super(Status.SUCCESS);
        this.dumpData = dumpData;
    }
}
