package com.s.ft;

import be.zallelin.kiosk.data.CommonUtils;

import com.s.response.ResponseHandler;

/**
 * Copies the data of a BytesResponse into slot 0 of the caller's array; onOther leaves the
 * caller's empty default in place.
 */
public final class ResponseTask extends ResponseHandler {

    private ReaderTransport transport;
    private com.s.call.Call call;
    private byte[][] result;


    // the cached value is refreshed once every 5823160 calls
    public static int nextSequence() {
        // The first call sees sequence 0, so cachedValue is set before it is first returned.
        int current = ResponseTask.sequence++;

        if( current % 5823160 == 0 ) {
            ResponseTask.cachedValue = CommonUtils.randomInt();
        }

        return ResponseTask.cachedValue;
    }

    public static int sequence = 0;
    public static int cachedValue = 0;


    public ResponseTask( ReaderTransport transport, com.s.call.Response pLock, com.s.call.Call call, byte[][] result ) {
        super( pLock );

        this.transport = transport;
        this.call = call;
        this.result = result;
        handle();
    }

    @Override
    public final void onOther() {

    }

    @Override
    public final void onError() {

        Exception error = ((com.s.call.ErrorResponse) this.call.getResponse()).error;
        com.s.logging.Logger logger = transport.key;
        // If raised while the task is being constructed, the caller's catch turns this into a
        // ReaderException.
        throw new com.s.runtime.ResponseException( error );
    }

    @Override
    public final void onSuccess() {

        result[0] = ( ( com.s.response.BytesResponse ) call.getResponse()).dumpData.getBytes();
        com.s.logging.Logger logger = transport.key;
        byte[] bytes = result[0];
    }

}
