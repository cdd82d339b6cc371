/*
 * Builds DefaultPaymentMethodSpecsRepository instances from a PaymentMethodSpecsLoader provider by
 * a direct constructor call, with no module in between and no null check on the result.
 */
package com.stripe.core.lpmuiplatform;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DefaultPaymentMethodSpecsRepository_Factory implements Factory<DefaultPaymentMethodSpecsRepository> {
    private final Provider<PaymentMethodSpecsLoader> paymentMethodSpecsLoaderProvider;

    private DefaultPaymentMethodSpecsRepository_Factory(Provider<PaymentMethodSpecsLoader> provider) {
        this.paymentMethodSpecsLoaderProvider = provider;
    }

    @Override
    public DefaultPaymentMethodSpecsRepository get() {
        // Every get() resolves the loader and constructs a new repository, so this class never
        // hands back the same repository twice.
        return newInstance(this.paymentMethodSpecsLoaderProvider.get());
    }

    public static DefaultPaymentMethodSpecsRepository_Factory create(Provider<PaymentMethodSpecsLoader> provider) {
        return new DefaultPaymentMethodSpecsRepository_Factory(provider);
    }

    public static DefaultPaymentMethodSpecsRepository newInstance(PaymentMethodSpecsLoader paymentMethodSpecsLoader) {
        return new DefaultPaymentMethodSpecsRepository(paymentMethodSpecsLoader);
    }
}
