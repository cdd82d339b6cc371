package com.talrolio.mpos.sdk.transaction.outcome;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A user interface request of an outcome (EMV Book A): the message to show, the reader status and
 * the optional hold time, language preference and value to show with it.
 */
public final class UiRequest {
    /** The message identifiers the kernel steps ask for. */
    public enum MessageIdentifier {
        APPROVED_PLEASE_SIGN,
        CARD_READ_OK_REMOVE_CARD,
        INSERT_SWIPE_OR_TRY_ANOTHER_CARD,
        PRESENT_CARD,
        PROCESSING_ERROR
    }

    /** The reader status shown with the message. */
    public enum Status {
        READY_TO_READ,
        CARD_READ_SUCCESSFULLY
    }

    @NotNull
    private final MessageIdentifier messageIdentifier;
    @Nullable
    private final Status status;
    /** In units of 100 ms. */
    @Nullable
    private final Integer holdTime;
    @Nullable
    private final String languagePreference;
    @Nullable
    private final String valueQualifier;
    @Nullable
    private final String value;
    @Nullable
    private final String currencyCode;

    public UiRequest(@NotNull MessageIdentifier messageIdentifier, @Nullable Status status, @Nullable Integer holdTime,
            @Nullable String languagePreference, @Nullable String valueQualifier, @Nullable String value,
            @Nullable String currencyCode) {
        this.messageIdentifier = messageIdentifier;
        this.status = status;
        this.holdTime = holdTime;
        this.languagePreference = languagePreference;
        this.valueQualifier = valueQualifier;
        this.value = value;
        this.currencyCode = currencyCode;
    }

    /** The form with default arguments: bits 1 to 6 of defaults leave status and the rest null. */
    public UiRequest(@NotNull MessageIdentifier messageIdentifier, @Nullable Status status, @Nullable Integer holdTime,
            @Nullable String languagePreference, @Nullable String valueQualifier, @Nullable String value,
            @Nullable String currencyCode, int defaults, @Nullable DefaultConstructorMarker marker) {
        this(messageIdentifier,
                (defaults & 2) != 0 ? null : status,
                (defaults & 4) != 0 ? null : holdTime,
                (defaults & 8) != 0 ? null : languagePreference,
                (defaults & 16) != 0 ? null : valueQualifier,
                (defaults & 32) != 0 ? null : value,
                (defaults & 64) != 0 ? null : currencyCode);
    }

    @NotNull
    public final MessageIdentifier getMessageIdentifier() {
        return messageIdentifier;
    }

    @Nullable
    public final Status getStatus() {
        return status;
    }

    @Nullable
    public final Integer getHoldTime() {
        return holdTime;
    }
}
