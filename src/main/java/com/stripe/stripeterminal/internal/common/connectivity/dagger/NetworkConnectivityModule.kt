package com.stripe.stripeterminal.internal.common.connectivity.dagger

import com.stripe.network.IsNetworkAvailableProvider
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
class NetworkConnectivityModule {
    /**
     * Availability is read from [isNetworkAvailableProvider] at each ask, not fixed when built.
     */
    @Provides
    fun provideIsNetworkAvailableProvider(isNetworkAvailableProvider: Provider<Boolean>): IsNetworkAvailableProvider =
        IsNetworkAvailableProvider { isNetworkAvailableProvider.get() }
}
