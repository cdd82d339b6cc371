/*
 * Holds the outcome of an application select command for the ApduResponse contract: parsed
 * SelectPPSEResponseContent goes in through setContent and comes out through getContent, and a
 * SelectApduError goes in through setError. Success depends only on whether an error is set, so a
 * response with neither content nor error still counts as successful.
 */
package com.s.appselect;

import com.talrolio.mpos.sdk.card.apdu.base.ApduResponse;
import com.talrolio.mpos.sdk.card.apdu.error.ApduError;
import com.talrolio.mpos.sdk.card.apdu.error.SelectApduError;
import com.s.ah.SelectPPSEResponseContent;
import com.shared.util.ToStringHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AppSelectResponse implements ApduResponse {
    public SelectPPSEResponseContent content;

    @NotNull
    public final SelectPPSEResponseContent getParsedContent() {
        return this.content;
    }

    @Override
    public final Object getContent() {
        return this.getParsedContent();
    }

    @Nullable
    public SelectApduError apduError;

    @Override
    public final void setContent(Object value) {
        // The cast throws ClassCastException for any value that is not a
        // SelectPPSEResponseContent, while null is stored as is.
        this.content = ((SelectPPSEResponseContent)value);
    }

    @Override
    public final void setError(ApduError error) {
        this.apduError = ((SelectApduError)error);
    }

    @Override
    public final ApduError getError() {
        return this.apduError;
    }

    @Override
    public final boolean isExecutionFailed() {
        // This is true only when an error is set and that error reports missing content, so an
        // error without that flag leaves the response neither failed nor successful.
        return this.getError() != null && this.getError().isContentMissing();
    }

    @Override
    public final boolean isSuccessful() {
        return (this.getError() == null);
    }

    @Override
    @NotNull
    public final String toString() {
        return (ToStringHelper.describe(this));
    }
}
