/*
 * Gives Dagger a ReactiveReaderUpdateListener built on the injected coroutine scope. The provider
 * is unscoped, so each request gets a new listener.
 */
package com.stripe.hardware.reactive.dagger

import com.stripe.core.hardware.reactive.updates.ReactiveReaderUpdateListener
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineScope

@Module
object ReaderUpdateListenerModule {
    @Provides
    fun provideReactiveReaderUpdateListener(coroutineScope: CoroutineScope): ReactiveReaderUpdateListener =
        ReactiveReaderUpdateListener(coroutineScope)
}
