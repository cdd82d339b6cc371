/*
 * Supplies SdkInt from an SdkIntModule instance with no other inputs. get() calls the static
 * provideSdkInt$core_modules_device, which forwards to the module and throws NullPointerException
 * if it returns null.
 */
package com.stripe.core.device.dagger;

import com.stripe.core.device.SdkInt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkIntModule_ProvideSdkInt$core_modules_deviceFactory implements Factory<SdkInt> {
    private final SdkIntModule module;

    private SdkIntModule_ProvideSdkInt$core_modules_deviceFactory(SdkIntModule sdkIntModule) {
        this.module = sdkIntModule;
    }

    @Override
    public SdkInt get() {
        return provideSdkInt$core_modules_device(this.module);
    }

    /**
     * create only stores the module, and nothing is called on it until get().
     */
    public static SdkIntModule_ProvideSdkInt$core_modules_deviceFactory create(SdkIntModule sdkIntModule) {
        return new SdkIntModule_ProvideSdkInt$core_modules_deviceFactory(sdkIntModule);
    }

    public static SdkInt provideSdkInt$core_modules_device(SdkIntModule sdkIntModule) {
        return Preconditions.checkNotNullFromProvides(sdkIntModule.provideSdkInt$core_modules_device());
    }
}
