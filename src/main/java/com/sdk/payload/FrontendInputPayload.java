/*
 * Carries a frontend input request as a message payload; clear does nothing, so the request stays
 * referenced.
 */
package com.sdk.payload;

import com.s.session.SessionResult;
import com.sdk.model.FrontendInputRequest;

public final class FrontendInputPayload implements SessionResult {
    public final FrontendInputRequest request;

    public FrontendInputPayload(FrontendInputRequest request) {
        this.request = request;
    }

    @Override
    public final void clear() {
    }
}
