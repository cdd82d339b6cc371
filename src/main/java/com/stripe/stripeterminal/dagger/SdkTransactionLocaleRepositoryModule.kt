/*
 * Derives the transaction locale repository from the Android context's resources.
 */
package com.stripe.stripeterminal.dagger

import android.content.Context
import com.stripe.transaction.TransactionLocaleRepository
import dagger.Module
import dagger.Provides

/**
 * The lambda reads the configuration at each call, so locale changes made after injection show up.
 */
@Module
internal object SdkTransactionLocaleRepositoryModule {
    /**
     * The transaction's locale is the device's current primary locale.
     */
    @Provides
    fun provideTransactionLocaleRepository(context: Context): TransactionLocaleRepository =
        TransactionLocaleRepository { context.resources.configuration.locales[0] }
}
