/*
 * Supplies a HardwareManufacturer by asking a BuildValuesModule instance to derive it from a
 * HardwareManufacturerFactory. The factory comes from a provider that is read on every get(), so
 * the module method runs once per call with no caching here. The static method lets callers pass
 * both arguments directly.
 */
package com.stripe.core.device.dagger;

import com.stripe.core.device.HardwareManufacturer;
import com.stripe.core.device.HardwareManufacturerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BuildValuesModule_ProvideHardwareManufacturer$core_modules_deviceFactory implements Factory<HardwareManufacturer> {
    private final Provider<HardwareManufacturerFactory> hardwareManufacturerFactoryProvider;
    /**
     * The module is held as an instance, not a singleton, so each wrapper uses whichever
     * BuildValuesModule create received.
     */
    private final BuildValuesModule module;

    private BuildValuesModule_ProvideHardwareManufacturer$core_modules_deviceFactory(BuildValuesModule buildValuesModule, Provider<HardwareManufacturerFactory> provider) {
        this.module = buildValuesModule;
        this.hardwareManufacturerFactoryProvider = provider;
    }

    @Override
    public HardwareManufacturer get() {
        return provideHardwareManufacturer$core_modules_device(this.module, this.hardwareManufacturerFactoryProvider.get());
    }

    public static BuildValuesModule_ProvideHardwareManufacturer$core_modules_deviceFactory create(BuildValuesModule buildValuesModule, Provider<HardwareManufacturerFactory> provider) {
        return new BuildValuesModule_ProvideHardwareManufacturer$core_modules_deviceFactory(buildValuesModule, provider);
    }

    public static HardwareManufacturer provideHardwareManufacturer$core_modules_device(BuildValuesModule buildValuesModule, HardwareManufacturerFactory hardwareManufacturerFactory) {
        // A null from the module raises NullPointerException.
        return Preconditions.checkNotNullFromProvides(buildValuesModule.provideHardwareManufacturer$core_modules_device(hardwareManufacturerFactory));
    }
}
