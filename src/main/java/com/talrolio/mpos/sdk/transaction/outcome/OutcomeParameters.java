package com.talrolio.mpos.sdk.transaction.outcome;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.Nullable;

/**
 * The outcome parameter set of EMV Book A as the kernel steps fill it. The steps so far give only
 * the CVM and the user interface requests; the other Book A parameters (status, start, data record,
 * discretionary data, alternate interface preference, receipt, field off request, removal timeout,
 * online response data) are left to their default.
 */
public final class OutcomeParameters {
    @Nullable
    private final CardholderVerificationMethod cvm;
    @Nullable
    private final UiRequest uiRequestOnOutcome;
    @Nullable
    private final UiRequest uiRequestOnRestart;

    public OutcomeParameters(@Nullable CardholderVerificationMethod cvm, @Nullable UiRequest uiRequestOnOutcome,
            @Nullable UiRequest uiRequestOnRestart) {
        this.cvm = cvm;
        this.uiRequestOnOutcome = uiRequestOnOutcome;
        this.uiRequestOnRestart = uiRequestOnRestart;
    }

    /**
     * The form with default arguments, in Book A order (status, start, CVM, UI request on outcome, UI
     * request on restart, data record, discretionary data, alternate interface preference, receipt,
     * field off request, removal timeout, online response data); bits 3, 4 and 5 of defaults leave
     * the CVM and the two requests unset.
     */
    public OutcomeParameters(@Nullable Object status, @Nullable Object start, @Nullable CardholderVerificationMethod cvm,
            @Nullable UiRequest uiRequestOnOutcome, @Nullable UiRequest uiRequestOnRestart, @Nullable Object dataRecord,
            @Nullable Object discretionaryData, @Nullable Object alternateInterfacePreference, @Nullable Object receipt,
            @Nullable Object fieldOffRequest, long removalTimeout, @Nullable Object onlineResponseData, int defaults,
            @Nullable DefaultConstructorMarker marker) {
        this((defaults & 4) != 0 ? null : cvm,
                (defaults & 8) != 0 ? null : uiRequestOnOutcome,
                (defaults & 16) != 0 ? null : uiRequestOnRestart);
    }

    @Nullable
    public final CardholderVerificationMethod getCvm() {
        return cvm;
    }

    @Nullable
    public final UiRequest getUiRequestOnOutcome() {
        return uiRequestOnOutcome;
    }

    @Nullable
    public final UiRequest getUiRequestOnRestart() {
        return uiRequestOnRestart;
    }
}
