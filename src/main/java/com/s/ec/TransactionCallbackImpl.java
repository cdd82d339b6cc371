/*
 * Receives the per-transaction callbacks and forwards each one to a TransactionCallbacks, adding
 * the TransactionSession given at construction as the first argument. The session, callbacks and
 * timer are fixed when the object is built, and calls are forwarded in the order they arrive, with
 * no state of their own.
 */
package com.s.ec;

import com.talrolio.mpos.sdk.data.external.TerminalCAPublicKey;
import com.talrolio.mpos.sdk.transaction.outcome.TransactionOutcome;
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest;
import com.galvevik.timing.Timer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TransactionCallbackImpl implements TransactionCallback {
    private final Timer timer;
    private final TransactionSession session;
    private final TransactionCallbacks callbacks;

    public TransactionCallbackImpl(@NotNull TransactionSession session, @NotNull TransactionCallbacks callbacks, @NotNull Timer timer) {
        super();
        this.session = session;
        this.callbacks = callbacks;
        this.timer = timer;
    }

    @Override
    public void onUIRequest(@NotNull UiRequest request) {
        // Goes straight through with no filtering or buffering, so UI requests reach the callbacks
        // in the order they arrive.
        this.callbacks.onUIRequest(this.session, request);
    }

    @Override
    public void onComplete(@NotNull TransactionOutcome outcome) {
        this.callbacks.onComplete(this.session, outcome);
    }

    @Override
    @Nullable
    public TerminalCAPublicKey onCAPKeyRequest(@NotNull String ridString, @NotNull String indexString) {
        // The key, or null, comes back from the callbacks unchanged, so any lookup policy for the
        // RID and index lives there.
        return this.callbacks.onCAPKeyRequest(this.session, ridString, indexString);
    }
}
