/*
 * Carries an exception as a message payload; clear leaves the exception in place.
 */
package com.sdk.message;

import com.s.session.SessionResult;

public final class ErrorPayload implements SessionResult {
    public final Exception error;

    public ErrorPayload(Exception error) {
        this.error = error;
    }

    @Override
    public final void clear() {
    }
}
