/*
 * Supplies a PaymentMethodSpecsLoader built from five dependencies: the CoroutineScope held as
 * appScopeProvider, the CoroutineDispatcher held as ioProvider, a ContentResolver, a LoggerFactory
 * and a Context. create stores their providers. Each get() resolves all five and hands them to the
 * static method, which calls the module's Companion object and rejects a null result with
 * NullPointerException.
 */
package com.stripe.core.lpmuiplatform.dagger;

import android.content.ContentResolver;
import android.content.Context;

import com.stripe.core.lpmuiplatform.PaymentMethodSpecsLoader;
import com.stripe.logging.terminal.log.LoggerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class SdkPaymentMethodSpecsModule_Companion_ProvidePaymentMethodSpecsLoader$core_modules_lpmuiplatformFactory implements Factory<PaymentMethodSpecsLoader> {
    private final Provider<CoroutineScope> appScopeProvider;
    private final Provider<Context> contextProvider;
    private final Provider<ContentResolver> contentResolverProvider;
    private final Provider<CoroutineDispatcher> ioProvider;
    private final Provider<LoggerFactory> loggerFactoryProvider;

    /**
     * The parameter order is scope, dispatcher, content resolver, logger factory, context, which
     * differs from the order the fields are declared in. create passes them through in this same
     * order, so both must be kept in step.
     */
    private SdkPaymentMethodSpecsModule_Companion_ProvidePaymentMethodSpecsLoader$core_modules_lpmuiplatformFactory(Provider<CoroutineScope> provider, Provider<CoroutineDispatcher> provider2, Provider<ContentResolver> provider3, Provider<LoggerFactory> provider4, Provider<Context> provider5) {
        this.appScopeProvider = provider;
        this.ioProvider = provider2;
        this.contentResolverProvider = provider3;
        this.loggerFactoryProvider = provider4;
        this.contextProvider = provider5;
    }

    @Override
    public PaymentMethodSpecsLoader get() {
        // All five providers are read on every call, in the static method's argument order, and no
        // loader is cached here.
        return providePaymentMethodSpecsLoader$core_modules_lpmuiplatform(this.appScopeProvider.get(), this.ioProvider.get(), this.contentResolverProvider.get(), this.loggerFactoryProvider.get(), this.contextProvider.get());
    }

    public static SdkPaymentMethodSpecsModule_Companion_ProvidePaymentMethodSpecsLoader$core_modules_lpmuiplatformFactory create(Provider<CoroutineScope> provider, Provider<CoroutineDispatcher> provider2, Provider<ContentResolver> provider3, Provider<LoggerFactory> provider4, Provider<Context> provider5) {
        return new SdkPaymentMethodSpecsModule_Companion_ProvidePaymentMethodSpecsLoader$core_modules_lpmuiplatformFactory(provider, provider2, provider3, provider4, provider5);
    }

    public static PaymentMethodSpecsLoader providePaymentMethodSpecsLoader$core_modules_lpmuiplatform(CoroutineScope coroutineScope, CoroutineDispatcher coroutineDispatcher, ContentResolver contentResolver, LoggerFactory loggerFactory, Context context) {
        // The module is reached through its Companion rather than an instance, so this class holds
        // no module object.
        return Preconditions.checkNotNullFromProvides(SdkPaymentMethodSpecsModule.Companion.providePaymentMethodSpecsLoader$core_modules_lpmuiplatform(coroutineScope, coroutineDispatcher, contentResolver, loggerFactory, context));
    }
}
