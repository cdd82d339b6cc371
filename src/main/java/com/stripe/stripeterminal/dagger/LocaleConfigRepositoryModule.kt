/*
 * Builds the locale config repository from its factory and a logger. It then exposes that same
 * repository as the Accept-Language header provider.
 */
package com.stripe.stripeterminal.dagger

import com.stripe.localeconfig.AcceptLanguageHeaderProvider
import com.stripe.localeconfig.DefaultLocaleConfigLogger
import com.stripe.localeconfig.LocaleConfigLogger
import com.stripe.localeconfig.LocaleConfigRepository
import com.stripe.localeconfig.LocaleConfigRepositoryFactory
import com.stripe.loggingmodels.StructuredEventLogger
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
internal object LocaleConfigRepositoryModule {

    @Provides
    @Singleton
    fun provideLocaleConfigRepository(
        factory: LocaleConfigRepositoryFactory,
        logger: LocaleConfigLogger
    ): LocaleConfigRepository {
        return factory.create(logger)
    }

    @Provides
    @Singleton
    fun provideAcceptLanguageHeaderProvider(
        localeConfigRepository: LocaleConfigRepository
    ): AcceptLanguageHeaderProvider {
        // The repository itself is returned, so header consumers and repository consumers share
        // one singleton instance.
        return localeConfigRepository
    }

    /**
     * Unscoped: each injection gets a new logger wrapping the structured event logger, though the
     * singleton repository above asks for it only once.
     */
    @Provides
    fun provideLocaleConfigLogger(
        structuredEventLogger: StructuredEventLogger
    ): LocaleConfigLogger {
        return DefaultLocaleConfigLogger(structuredEventLogger = structuredEventLogger)
    }
}
