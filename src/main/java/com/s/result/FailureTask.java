/*
 * Session result carrying the ReaderStatus of a failed step; ReaderBase.bind passes it to
 * handleStatus, and clear releases the status when present.
 */
package com.s.result;

import com.s.session.AbstractSessionResult;

import com.s.status.ReaderStatus;

public final class FailureTask extends AbstractSessionResult {

    public final ReaderStatus status;

    public FailureTask(ReaderStatus status) {
        this.status = status;
    }

    @Override
    public final void clear() {
        if (null != status) {
            status.release();
        }
    }

}
