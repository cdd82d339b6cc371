/*
 * Binds SerialSupplier to a DefaultSerialSupplier built from the build's emulator type.
 */
package com.stripe.core.device.dagger

import com.stripe.core.device.BuildValues
import com.stripe.core.device.DefaultSerialSupplier
import com.stripe.core.device.SerialSupplier

import dagger.Module
import dagger.Provides

@Module
internal object DefaultSerialSupplierModule {

    /**
     * With no scope annotation, Dagger builds a new supplier for each injection.
     */
    @Provides
    fun provideSerialSupplier(buildValues: BuildValues): SerialSupplier =
        DefaultSerialSupplier(buildValues.emulatorType)
}
