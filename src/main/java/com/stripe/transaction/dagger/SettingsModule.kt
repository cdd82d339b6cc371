/*
 * Dagger module that binds one DefaultSettingsRepository per component, backed by the SharedPrefs
 * instance the graph provides.
 */
package com.stripe.transaction.dagger

import com.stripe.jvmcore.storage.SharedPrefs
import com.stripe.transaction.DefaultSettingsRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object SettingsModule {
    @Provides
    @Singleton
    fun provideDefaultSettingsRepository(
        sharedPrefs: SharedPrefs,
    ): DefaultSettingsRepository =
        DefaultSettingsRepository(sharedPrefs)
}
