/*
 * Session result with no payload; clear has nothing to release, and its own only field is a
 * logger.
 */
package com.s.result;

import com.s.session.AbstractSessionResult;
import com.s.logging.Logger;

public final class EmptyResult extends AbstractSessionResult {

    private Logger tracer = Logger.create("ContactlessReaderSdk::core",
            "Billing", "3.0.6");

    @Override
    public final void clear() {
    }

}
