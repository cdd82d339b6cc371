package com.stripe.paymentcollection.dagger;

import org.jetbrains.annotations.NotNull;

/**
 * Provisions of the payment collection component.
 */
public final class PaymentCollectionModule {
    private PaymentCollectionModule() {
    }

    /**
     * The thread factory of the payment collection's executor: one named worker per runnable.
     */
    @NotNull
    public static Thread a(@NotNull Runnable runnable) {
        return new Thread(runnable, "PaymentCollection");
    }
}
