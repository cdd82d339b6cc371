package com.talrolio.mpos.sdk.card.apdu.base;

import com.talrolio.mpos.sdk.card.apdu.error.ApduError;

import org.jetbrains.annotations.Nullable;

/**
 * The card's answer to one command: the parsed content, or the error its status word gave.
 */
public interface ApduResponse {
    boolean isSuccessful();

    void setContent(Object content);

    Object getContent();

    void setError(@Nullable ApduError error);

    @Nullable
    ApduError getError();

    boolean isExecutionFailed();
}
