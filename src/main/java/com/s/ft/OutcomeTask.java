package com.s.ft;

import com.s.response.ResponseHandler;

/**
 * Stores the snapshot of an OutcomeResponse in slot 0; on any other path the slot keeps the
 * caller's null.
 */
final class OutcomeTask extends ResponseHandler {

    private ReaderTransport transport;
    private com.s.call.Call call;
    private com.s.outcome.Outcome[] results_t;

    public OutcomeTask( ReaderTransport transport, com.s.call.Response pLock, com.s.call.Call call, com.s.outcome.Outcome[] results_t ) {
        super( pLock );

        this.transport = transport;
        this.call = call;
        this.results_t = results_t;
        handle();
    }

    @Override
    public final void onOther() {

    }

    @Override
    public final void onError() {

        // The error path expects an ErrorResponse; the exception it holds becomes the argument of
        // the ResponseException.
        Exception error = ( ( com.s.call.ErrorResponse ) call.getResponse() ).error;
        com.s.logging.Logger logger = transport.key;
        throw new com.s.runtime.ResponseException( error );
    }

    @Override
    public final void onSuccess() {

        results_t[0] = ( ( com.s.response.OutcomeResponse ) call.getResponse() ).snapshot;
        com.s.logging.Logger logger = transport.key;
        com.s.outcome.Outcome outcome = results_t[0];

    }
}
