/*
 * Dagger module that builds a single DefaultTransactionRepository per component. It gets a
 * settings repository, a cancelable-operation listener and a logger factory, all supplied by other
 * bindings in the graph.
 */
package com.stripe.transaction.dagger

import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.transaction.CancelableOperationEventListener
import com.stripe.transaction.DefaultTransactionRepository
import com.stripe.transaction.SettingsRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object CoreTransactionModule {
    @Provides
    @Singleton
    fun provideDefaultTransactionRepository(
        settingsRepository: SettingsRepository,
        cancelableOperationEventListener: CancelableOperationEventListener,
        loggerFactory: LoggerFactory
    ): DefaultTransactionRepository {
        // @Singleton makes Dagger call this provider once per component and reuse the result. The
        // arguments are passed positionally in constructor order.
        return DefaultTransactionRepository(
            settingsRepository,
            cancelableOperationEventListener,
            loggerFactory
        )
    }
}
