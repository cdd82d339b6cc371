/*
 * Supplies the HardwareManufacturerFactory that the HardwareManufacturer binding consumes, and it
 * needs no dependency beyond the BuildValuesModule instance itself. get() delegates to the static
 * method, which calls the module and rejects a null result.
 */
package com.stripe.core.device.dagger;

import com.stripe.core.device.HardwareManufacturerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuildValuesModule_ProvideHardwareManufacturerFactory$core_modules_deviceFactory implements Factory<HardwareManufacturerFactory> {
    private final BuildValuesModule module;

    private BuildValuesModule_ProvideHardwareManufacturerFactory$core_modules_deviceFactory(BuildValuesModule buildValuesModule) {
        this.module = buildValuesModule;
    }

    @Override
    public HardwareManufacturerFactory get() {
        // Each call asks the module again, and whether it returns the same factory object depends
        // on the module, not on this wrapper.
        return provideHardwareManufacturerFactory$core_modules_device(this.module);
    }

    public static BuildValuesModule_ProvideHardwareManufacturerFactory$core_modules_deviceFactory create(BuildValuesModule buildValuesModule) {
        return new BuildValuesModule_ProvideHardwareManufacturerFactory$core_modules_deviceFactory(buildValuesModule);
    }

    public static HardwareManufacturerFactory provideHardwareManufacturerFactory$core_modules_device(BuildValuesModule buildValuesModule) {
        return Preconditions.checkNotNullFromProvides(buildValuesModule.provideHardwareManufacturerFactory$core_modules_device());
    }
}
