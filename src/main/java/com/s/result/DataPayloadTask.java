/*
 * Session result holding a payload byte array with an offset and a length fixed at construction;
 * clear passes the array and both ints to ByteData.wrap and clears each wrapper.
 */
package com.s.result;

import com.s.session.AbstractSessionResult;

import com.s.util.ByteData;

public final class DataPayloadTask extends AbstractSessionResult {

    public final byte[] payload;

    public final int offset;

    public final int length;

    public DataPayloadTask(byte[] payload, int offset, int length) {
        this.payload = payload;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final void clear() {
        ByteData.wrap(payload).clear();
        ByteData.wrap(offset).clear();
        ByteData.wrap(length).clear();
    }
}
