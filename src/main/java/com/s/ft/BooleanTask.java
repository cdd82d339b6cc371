package com.s.ft;

import com.s.response.ObjectResponse;
import com.s.response.ResponseHandler;
import com.gardatia.kernel.DefaultSession;

/**
 * Writes whether the DefaultSession in an ObjectResponse reports success; onOther writes nothing,
 * leaving the caller's false.
 */
final class BooleanTask extends ResponseHandler {

    private ReaderTransport transport;
    private com.s.call.Call call;
    private boolean[] results_t;

    public BooleanTask( ReaderTransport transport, com.s.call.Response pLock, com.s.call.Call call, boolean[] results_t ) {
        super( pLock );

        this.transport = transport;
        this.call = call;
        this.results_t = results_t;
        handle();
    }

    @Override
    public final void onOther() {

        com.s.logging.Logger logger = transport.key;

    }

    @Override
    public final void onError() {

        Exception error = ((com.s.call.ErrorResponse) this.call.getResponse()).error;
        com.s.logging.Logger logger = transport.key;
        throw new com.s.runtime.ResponseException( error );
    }

    @Override
    public final void onSuccess() {

        // A payload that is not a DefaultSession raises ClassCastException instead of yielding
        // false.
        results_t[0] = ( ( DefaultSession ) ( ( ObjectResponse ) call.getResponse() ).payload ).isSuccessful();
        com.s.logging.Logger logger = transport.key;
        boolean value = results_t[0];
    }
}
