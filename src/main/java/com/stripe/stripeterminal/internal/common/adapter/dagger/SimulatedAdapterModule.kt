package com.stripe.stripeterminal.internal.common.adapter.dagger

import com.stripe.stripeterminal.internal.common.adapter.SimulatorMetadataProvider
import com.stripe.terminal.appinfo.ApplicationInformationProvider
import dagger.Module
import dagger.Provides

@Module
internal object SimulatedAdapterModule {

    /**
     * [SimulatorMetadataProvider] names no member yet, so nothing is read from the application
     * information.
     */
    @Provides
    fun provideSimulatorMetadataProvider(
        applicationInformationProvider: ApplicationInformationProvider,
    ): SimulatorMetadataProvider = object : SimulatorMetadataProvider {}
}
