/*
 * Supplies the locale config repository factory; each repository it builds gets the transaction
 * locale repository plus whatever logger the factory's caller passes in.
 */
package com.stripe.stripeterminal.dagger

import com.stripe.localeconfig.DefaultLocaleConfigRepository
import com.stripe.localeconfig.LocaleConfigRepositoryFactory
import com.stripe.transaction.TransactionLocaleRepository
import dagger.Module
import dagger.Provides

/**
 * A Kotlin object module, so Dagger can call its provider without creating a module instance.
 */
@Module
internal object SdkLocaleConfigModule {
    /**
     * The repository's card-language setting resolves through the transaction's locale.
     */
    @Provides
    fun provideLocaleConfigRepositoryFactory(
        transactionLocaleRepository: TransactionLocaleRepository,
    ): LocaleConfigRepositoryFactory = LocaleConfigRepositoryFactory { logger ->
        DefaultLocaleConfigRepository(transactionLocaleRepository, logger)
    }
}
