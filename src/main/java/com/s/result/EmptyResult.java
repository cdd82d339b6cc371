package com.s.result;

import com.s.session.AbstractSessionResult;
import com.s.trace.Tracer;

public final class EmptyResult extends AbstractSessionResult {

    private Tracer tracer = Tracer.create("ContactlessReaderSdk::core",
            "Billing", "3.0.6");

    @Override
    public final void clear() {
    }

}
