package com.s.ft;

import com.s.response.ObjectResponse;
import com.s.response.ResponseHandler;
import com.gardatia.kernel.DefaultSession;

/**
 * Same result rule as BooleanTask, used by verify: success of the DefaultSession payload,
 * otherwise the caller's false stays.
 */
final class VerifyTask extends ResponseHandler {

    private ReaderTransport transport;
    private com.s.call.Call call;
    private boolean[] results_t;

    public VerifyTask( ReaderTransport transport, com.s.call.Response pLock, com.s.call.Call call, boolean[] results_t ) {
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

        Exception error = ( ( com.s.call.ErrorResponse ) call.getResponse() ).error;
        com.s.logging.Logger logger = transport.key;
        throw new com.s.runtime.ResponseException( error );
    }

    @Override
    public final void onSuccess() {

        // A response that is not an ObjectResponse with a DefaultSession payload fails the cast
        // instead of giving false.
        results_t[0] = ( ( DefaultSession ) ( ( ObjectResponse ) call.getResponse() ).payload).isSuccessful();
        com.s.logging.Logger logger = transport.key;
        boolean value = results_t[0];

    }
}
