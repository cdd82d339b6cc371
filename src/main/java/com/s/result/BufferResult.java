/*
 * Session result that holds a ByteData builder and empties it when cleared.
 */
package com.s.result;

import com.s.session.SessionResult;
import com.s.logging.Logger;
import com.s.util.ByteData;

public final class BufferResult implements SessionResult {

    private Logger tracer = Logger.create("ContactlessReaderSdk::core", "Connect", "3.0.6");

    public ByteData builder;

    public BufferResult() {

    }

    public BufferResult(ByteData builder) {
        this.builder = builder;
    }

    @Override
    public final void clear() {
        // The builder is null after the no-argument constructor, so clear must skip it.
        if (null != builder) {
            builder.clear();
        }
    }

}
