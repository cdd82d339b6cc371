package com.stripe.hardware.reactive.dagger

import com.stripe.core.hardware.reactive.emv.ReactiveConfigurationListener
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineScope

@Module
object ReaderConfigurationModule {
    @Provides
    @JvmName("provideReactiveConfigurationListener\$kmpcore_hardware_reactive_wiring")
    internal fun provideReactiveConfigurationListener(appScope: CoroutineScope): ReactiveConfigurationListener =
        ReactiveConfigurationListener(appScope)
}
