/*
 * Defines the events a transaction raises toward the application. UI requests, completion and CA
 * public key lookups carry the TransactionSession. Data storage and extended logging requests
 * carry none, and answer through a callback function instead of a return value.
 */
package com.s.ec;

import com.talrolio.mpos.sdk.data.external.TerminalCAPublicKey;
import com.talrolio.mpos.sdk.data.external.initiateapplicationprocessingconnect.ExtendedLoggingDataRequest;
import com.talrolio.mpos.sdk.data.external.initiateapplicationprocessingconnect.ExtendedLoggingDataResponse;
import com.talrolio.mpos.sdk.data.external.readdatarecord.DataStorageRequest;
import com.talrolio.mpos.sdk.data.external.readdatarecord.DataStorageResponse;
import com.talrolio.mpos.sdk.transaction.outcome.TransactionOutcome;
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TransactionCallbacks {
    void onUIRequest(@NotNull TransactionSession transactionSession, @NotNull UiRequest uiRequest);

    void onComplete(
            @NotNull TransactionSession transactionSession,
            @NotNull TransactionOutcome transactionOutcome
    );

    /**
     * No session argument; the response is delivered by invoking function1, which lets the answer
     * come later rather than inside this call.
     */
    void onDataStorage(
            @NotNull DataStorageRequest dataStorageRequest,
            @NotNull Function1<? super DataStorageResponse, Unit> function1
    );

    /**
     * Same callback-based answer as onDataStorage, with an ExtendedLoggingDataResponse passed to
     * function1.
     */
    void onExtendedLogging(
            @NotNull ExtendedLoggingDataRequest extendedLoggingDataRequest,
            @NotNull Function1<? super ExtendedLoggingDataResponse, Unit> function1
    );

    /**
     * Synchronous lookup by RID and key index strings; null is allowed as a result.
     */
    @Nullable
    TerminalCAPublicKey onCAPKeyRequest(
            @NotNull TransactionSession transactionSession,
            @NotNull String ridString,
            @NotNull String indexString);
}
