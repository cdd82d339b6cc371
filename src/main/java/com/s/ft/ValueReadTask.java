package com.s.ft;

import com.s.response.ObjectResponse;
import com.s.response.ResponseHandler;

/**
 * Copies the payload content of an ObjectResponse into slot 0; onOther leaves the caller's empty
 * array.
 */
final class ValueReadTask extends ResponseHandler {

    private ValueReader reader;
    private com.s.call.Call call;
    private byte[][] results_t;

    public ValueReadTask( ValueReader reader, com.s.call.Response pLock, com.s.call.Call call, byte[][] results_t ) {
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
        // Unlike the byte-dump tasks this expects an ObjectResponse; a BytesResponse here fails
        // the cast.
        results_t[0] = ( ( ObjectResponse ) call.getResponse() ).payload.content().getBytes();

    }
}
