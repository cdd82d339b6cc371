/*
 * Supplies the Android CameraManager to the dependency graph: create wraps a Context provider, and
 * each get() pulls a Context and hands it to provideCameraManager, which delegates to the
 * SystemServiceModule singleton.
 */
package com.stripe.core.dagger.modules;

import android.content.Context;
import android.hardware.camera2.CameraManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SystemServiceModule_ProvideCameraManagerFactory implements Factory<CameraManager> {
    private final Provider<Context> contextProvider;

    private SystemServiceModule_ProvideCameraManagerFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    @Override
    public CameraManager get() {
        return provideCameraManager(this.contextProvider.get());
    }

    public static SystemServiceModule_ProvideCameraManagerFactory create(Provider<Context> provider) {
        return new SystemServiceModule_ProvideCameraManagerFactory(provider);
    }

    public static CameraManager provideCameraManager(Context context) {
        // A null from the module method throws a NullPointerException here instead of reaching the
        // injection site.
        return Preconditions.checkNotNullFromProvides(SystemServiceModule.INSTANCE.provideCameraManager(context));
    }
}
