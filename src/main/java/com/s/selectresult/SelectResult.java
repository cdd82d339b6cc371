/*
 * Wraps the SelectApplicationResponse parsed from a select reply, or the SelectApduError in its
 * place, for the ApduResponse contract. Unlike AppSelectResponse, success here also needs parsed
 * content to be set. The static counter and cachedValue are shared by every caller of nextValue.
 */
package com.s.selectresult;

import com.talrolio.mpos.sdk.card.apdu.base.ApduResponse;
import com.talrolio.mpos.sdk.card.apdu.error.ApduError;
import com.talrolio.mpos.sdk.card.apdu.error.SelectApduError;
import com.sdk.select.SelectApplicationResponse;
import com.shared.util.ToStringHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SelectResult implements ApduResponse {
    public static int counter;

    public static int cachedValue;

    // Refreshes the cached value from the runtime's total memory once every 7362815 calls
    public static int nextValue() {
        // counter starts at 0, so the first call reads total memory. The next 7362814 calls return
        // that cached number, and call 7362816 reads it again.
        int current = counter;

        counter++;
        int mod = current % 7362815;
        if (mod != 0) {
            return cachedValue;
        }

        // totalMemory returns a long byte count, and the cast keeps only its low 32 bits.
        cachedValue = (int) java.lang.Runtime.getRuntime().totalMemory();
        return cachedValue;
    }

    @Override
    public final boolean isSuccessful() {
        // An error-free result whose parsed is still null is therefore not successful, even though
        // isExecutionFailed is also false for it.
        return this.getError() == null && this.parsed != null;
    }

    @NotNull
    public final SelectApplicationResponse getParsed() {
        return this.parsed;
    }

    @Override
    public final Object getContent() {
        return this.getParsed();
    }

    @Nullable
    private SelectApduError apduError;

    public SelectApplicationResponse parsed;

    @Override
    public final void setContent(Object value) {
        this.parsed = (SelectApplicationResponse)value;
    }

    @Override
    public final void setError(ApduError error) {
        this.apduError = (SelectApduError)error;
    }

    @Override
    public final ApduError getError() {
        return this.apduError;
    }

    @Override
    public final boolean isExecutionFailed() {
        return this.getError() != null && this.getError().isContentMissing();
    }

    @Override
    @NotNull
    public final String toString() {
        return (ToStringHelper.describe(this));
    }
}
