package com.s.appselect;

import app.typeface.ResponseDefaults;

import com.talrolio.mpos.sdk.card.apdu.base.ApduResponse;
import com.talrolio.mpos.sdk.card.apdu.error.ApduError;
import com.talrolio.mpos.sdk.card.apdu.error.SelectApduError;
import com.s.debug.Describer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AppSelectResponse implements ApduResponse {
    /**
     * Public, so it can be set without the type check done in setContent.
     */
    public AppSelectData content;

    @NotNull
    public final AppSelectData getParsedContent() {
        return this.content;
    }

    @Override
    public final Object getContent() {
        return this.getParsedContent();
    }

    /**
     * Public, so it can be assigned directly, bypassing the cast in setError.
     */
    @Nullable
    public SelectApduError apduError;

    @Override
    public final void setContent(Object value) {
        this.content = ((AppSelectData)value);
    }

    @Override
    public final void setError(ApduError error) {
        // Only SelectApduError or null is accepted. Other types throw ClassCastException.
        this.apduError = ((SelectApduError)error);
    }

    @Override
    public final ApduError getError() {
        return this.apduError;
    }

    @Override
    public final boolean isExecutionFailed() {
        return (ResponseDefaults.isContentMissing(this));
    }

    @Override
    public final boolean isSuccessful() {
        // Success ignores content and depends only on the error being null.
        return (this.getError() == null);
    }

    @Override
    @NotNull
    public final String toString() {
        return (Describer.describe(this));
    }
}
