/*
 * Provides the build values, the hardware maker and the SDK level. Build values come from
 * whichever BuildValuesFactory the graph binds; the SDK level is read straight from Build.
 */
package com.stripe.core.device.dagger

import com.stripe.core.device.BuildValues
import com.stripe.core.device.BuildValuesFactory
import com.stripe.core.device.DefaultHardwareManufacturerFactory
import com.stripe.core.device.HardwareManufacturer
import com.stripe.core.device.HardwareManufacturerFactory
import com.stripe.core.device.SdkInt
import android.os.Build
import dagger.Module
import dagger.Provides

@Module
class BuildValuesModule {
    @Provides
    fun provideBuildValues(buildValuesFactory: BuildValuesFactory): BuildValues = buildValuesFactory.create()

    /**
     * The JvmName fixes the JVM name of this internal method to the module-suffixed form that
     * Kotlin gives internal members.
     */
    @Provides
    @JvmName("provideHardwareManufacturer\$core_modules_device")
    internal fun provideHardwareManufacturer(hardwareManufacturerFactory: HardwareManufacturerFactory): HardwareManufacturer =
        hardwareManufacturerFactory.create()

    /**
     * Builds a new DefaultHardwareManufacturerFactory on each request, because nothing scopes it.
     */
    @Provides
    @JvmName("provideHardwareManufacturerFactory\$core_modules_device")
    internal fun provideHardwareManufacturerFactory(): HardwareManufacturerFactory = DefaultHardwareManufacturerFactory()
}

@Module
class SdkIntModule {
    /**
     * Same source as the sdkInt from DefaultBuildValuesFactory, but this needs no
     * BuildValuesFactory binding.
     */
    @Provides
    @JvmName("provideSdkInt\$core_modules_device")
    internal fun provideSdkInt(): SdkInt = SdkInt(Build.VERSION.SDK_INT)
}
