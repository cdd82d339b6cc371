package com.s.result;

import com.s.bytes.SecureBytes;
import com.s.session.SessionResult;
import com.s.logging.Logger;

public final class BufferResult implements SessionResult {

    private Logger tracer = Logger.create("ContactlessReaderSdk::core", "Connect", "3.0.6");

    public SecureBytes builder;

    public BufferResult() {

    }

    public BufferResult(SecureBytes builder) {
        this.builder = builder;
    }

    @Override
    public final void clear() {
        if (null != builder) {
            builder.wipe();
        }
    }

}
