/*
 * A checked exception for SDK failures, carrying either a message or a wrapped cause.
 */
package com.talrolio.mpos.sdk.core.exception;

import org.jetbrains.annotations.Nullable;

public class MposException extends Exception {
    public MposException(@Nullable String message) {
        super(message);
    }

    public MposException(@Nullable Exception cause) {
        super(cause);
    }
}
