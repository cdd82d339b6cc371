package com.stripe.stripeterminal.external.callable;

/**
 * A handle to an operation in progress that can be canceled.
 */
public interface Cancelable {
    /**
     * Asks the operation to stop. The callback hears whether the cancellation went through; a
     * canceled operation reports CANCELED to its own callback.
     */
    void cancel(Callback callback);

    /**
     * Whether the operation has already finished, successfully or not.
     */
    boolean isCompleted();
}
