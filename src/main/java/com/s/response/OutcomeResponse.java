package com.s.response;

import com.s.call.Response;
import com.s.outcome.Outcome;

/**
 * A successful answer carrying a transaction outcome.
 */
public final class OutcomeResponse extends Response {
    public final Outcome snapshot;

    public OutcomeResponse(Outcome snapshot) {
        super(Status.SUCCESS);
        this.snapshot = snapshot;
    }
}
