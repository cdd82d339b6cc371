/*
 * Combines an SDK Transaction with a CardSession and exposes the parts of a transaction: reader
 * state, the inner card session, payload store, event callbacks and processing data. It also
 * declares lifecycle operations and ways to attach and detach State objects.
 */
package com.s.ec;

import com.talrolio.mpos.sdk.transaction.Transaction;
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;
import com.galvevik.card.CardSession;
import com.galvevik.payload.PayloadStore;
import com.galvevik.reader.ReaderState;
import com.galvevik.state.State;

import org.jetbrains.annotations.NotNull;

public interface TransactionSession extends Transaction, CardSession {
    boolean isCompleted();

    boolean isOnline();

    @NotNull
    ReaderState getReaderState();

    @NotNull
    CardSession getCardSession();

    @NotNull
    PayloadStore getPayloadStore();

    @NotNull
    TransactionCallbacks getEvents();

    @NotNull
    ProcessingData getProcessingData();

    void clearState();

    void begin();
    void finish();
    void cancel();
    void restart();

    /**
     * A State is attached together with the callbacks it should use, while detach takes only the
     * State, which identifies what to remove.
     */
    void attach(
            @NotNull State<TransactionSession> transactionState,
            @NotNull TransactionCallbacks callbacks
    );

    void detach(@NotNull State<TransactionSession> transactionState);
}
