/*
 * Registers with Dagger one ReactiveReaderStatusListener, built on the app-scoped coroutine scope
 * and given a logger created for the listener's own class.
 */
package com.stripe.core.bbpos.hardware.dagger

import com.stripe.core.bbpos.hardware.ReactiveReaderStatusListener
import com.stripe.jvmcore.dagger.AppScope
import com.stripe.logging.terminal.log.LoggerFactory
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope

@Module
abstract class BbposReaderStatusModule {

    companion object {
        /**
         * Because the provider is a singleton, every injection point shares the same listener and
         * so sees the same reader status.
         */
        @Provides
        @Singleton
        fun provideReactiveReaderStatusListener(
            @AppScope scope: CoroutineScope,
            loggerFactory: LoggerFactory,
        ): ReactiveReaderStatusListener =
            ReactiveReaderStatusListener(scope, loggerFactory.create(ReactiveReaderStatusListener::class))
    }
}
