/*
 * Adapts a TransactionHandler to TransactionCallbacks by forwarding every event to it unchanged,
 * with no state beyond the handler reference. Data storage and extended logging map onto handler
 * methods with different names, onDataStorageProcessingRequest and
 * onExtendedLoggingDataProcessingRequest. When a TransactionCallbackImpl is built over this
 * adapter, an event passes from the impl, which adds the session, through this adapter to the
 * handler.
 */
package com.s.ec;

import com.talrolio.mpos.sdk.data.external.TerminalCAPublicKey;
import com.talrolio.mpos.sdk.data.external.initiateapplicationprocessingconnect.ExtendedLoggingDataRequest;
import com.talrolio.mpos.sdk.data.external.initiateapplicationprocessingconnect.ExtendedLoggingDataResponse;
import com.talrolio.mpos.sdk.data.external.readdatarecord.DataStorageRequest;
import com.talrolio.mpos.sdk.data.external.readdatarecord.DataStorageResponse;
import com.talrolio.mpos.sdk.transaction.TransactionHandler;
import com.talrolio.mpos.sdk.transaction.outcome.TransactionOutcome;
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TransactionHandlerAdapter implements TransactionCallbacks {
    private final TransactionHandler handler;

    public TransactionHandlerAdapter(@NotNull TransactionHandler handler) {
        super();
        this.handler = handler;
    }

    @Override
    public void onUIRequest(@NotNull TransactionSession transactionSession, @NotNull UiRequest uiRequest) {
        // The session is passed through as is, so the handler sees the same object given to these
        // callbacks.
        this.handler.onUIRequest(transactionSession, uiRequest);
    }

    @Override
    public void onComplete(@NotNull TransactionSession transactionSession, @NotNull TransactionOutcome outcome) {
        this.handler.onComplete(transactionSession, outcome);
    }

    @Override
    @Nullable
    public TerminalCAPublicKey onCAPKeyRequest(
            @NotNull TransactionSession transactionSession,
            @NotNull String ridString,
            @NotNull String indexString) {
        // Whatever the handler returns, including null, goes back to the caller unchanged.
        return this.handler.onCAPKeyRequest(transactionSession, ridString, indexString);
    }

    @Override
    public void onDataStorage(@NotNull DataStorageRequest dataStorageRequest, @NotNull Function1<? super DataStorageResponse, Unit> callback) {
        // The adapter never invokes callback itself; the handler is responsible for calling it
        // with the DataStorageResponse.
        this.handler.onDataStorageProcessingRequest(dataStorageRequest, callback);
    }

    @Override
    public void onExtendedLogging(@NotNull ExtendedLoggingDataRequest extendedLoggingDataRequest, @NotNull Function1<? super ExtendedLoggingDataResponse, Unit> callback) {
        // As with data storage, the handler must invoke callback with the
        // ExtendedLoggingDataResponse; the adapter only passes it along.
        this.handler.onExtendedLoggingDataProcessingRequest(extendedLoggingDataRequest, callback);
    }
}
