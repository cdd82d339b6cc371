package com.s.ft;

import com.s.response.ResponseHandler;

/**
 * Result handler for PayloadReader.read. It puts the data of a BytesResponse into slot 0;
 * otherwise the empty default stays.
 */
final class PayloadReadTask extends ResponseHandler {

    private PayloadReader reader;
    private com.s.call.Call call;
    private byte[][] results_t;

    public PayloadReadTask( PayloadReader reader, com.s.call.Response pLock, com.s.call.Call call, byte[][] results_t ) {
        super( pLock );

        this.reader = reader;
        this.call = call;
        this.results_t = results_t;
        handle();
    }

    @Override
    public final void onOther() {

    }

    @Override
    public final void onError() {

        Exception error = ( ( com.s.call.ErrorResponse ) call.getResponse() ).error;
        com.s.logging.Logger logger = reader.key;
        throw new com.s.runtime.ResponseException( error );
    }

    @Override
    public final void onSuccess() {

        com.s.logging.Logger logger = reader.key;
        // A new array replaces the one in the slot instead of filling it, so the caller must read
        // the slot back.
        results_t[0] = ( ( com.s.response.BytesResponse ) call.getResponse() ).dumpData.getBytes();

    }
}
