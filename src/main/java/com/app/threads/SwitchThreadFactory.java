/*
 * Thread factory whose kind, fixed at construction, chooses where threads come from: kind 0 uses
 * TaskExecutor.createThread and every other value uses PaymentCollectionModule.a.
 */
package com.app.threads;

import com.stripe.paymentcollection.dagger.PaymentCollectionModule;

import java.util.concurrent.ThreadFactory;

public final class SwitchThreadFactory implements ThreadFactory {
    public final int kind;

    public SwitchThreadFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (kind) {
            case 0:
                return TaskExecutor.createThread(runnable);
            // Reached by any kind other than 0, including negative values.
            default:
                return PaymentCollectionModule.a(runnable);
        }
    }
}
