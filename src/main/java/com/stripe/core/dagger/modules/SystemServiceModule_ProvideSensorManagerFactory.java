/*
 * Supplies the Android SensorManager to the dependency graph: create wraps a Context provider, and
 * each get() pulls a Context and hands it to provideSensorManager, which delegates to the
 * SystemServiceModule singleton.
 */
package com.stripe.core.dagger.modules;

import android.content.Context;
import android.hardware.SensorManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SystemServiceModule_ProvideSensorManagerFactory implements Factory<SensorManager> {
    private final Provider<Context> contextProvider;

    private SystemServiceModule_ProvideSensorManagerFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    @Override
    public SensorManager get() {
        return provideSensorManager(this.contextProvider.get());
    }

    public static SystemServiceModule_ProvideSensorManagerFactory create(Provider<Context> provider) {
        return new SystemServiceModule_ProvideSensorManagerFactory(provider);
    }

    public static SensorManager provideSensorManager(Context context) {
        // A null from the module method throws a NullPointerException here instead of reaching the
        // injection site.
        return Preconditions.checkNotNullFromProvides(SystemServiceModule.INSTANCE.provideSensorManager(context));
    }
}
