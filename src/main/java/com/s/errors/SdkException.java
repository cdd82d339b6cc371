/*
 * Wraps any exception, or null, in the superclass exception type without adding state.
 */
package com.s.errors;

import com.talrolio.mpos.sdk.core.exception.MposException;

import org.jetbrains.annotations.Nullable;

public final class SdkException extends MposException {
    public SdkException(@Nullable Exception exc) {
        super(exc);
    }
}
