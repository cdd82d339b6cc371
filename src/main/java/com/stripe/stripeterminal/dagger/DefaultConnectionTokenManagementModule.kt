/*
 * Supplies the executor, clock function and fetch timeout that the connection-token repository
 * takes.
 */
package com.stripe.stripeterminal.dagger

import dagger.Module
import dagger.Provides
import java.time.Instant
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Singleton

@Module
object DefaultConnectionTokenManagementModule {

    @Singleton
    @Provides
    fun provideSingleThreadExecutorService(): ExecutorService =
        Executors.newSingleThreadExecutor()

    @Singleton
    @Provides
    fun provideEpochProvider(): () -> Long = ::a

    /** The epoch provider's body: the current time in epoch milliseconds. */
    @JvmStatic
    fun a(): Long =
        Instant
            .now()
            .toEpochMilli()

    /**
     * Unscoped, unlike the other two bindings; 60000 ms is one minute.
     */
    @Provides
    fun provideConnectionTokenFetchTimeoutMs(): Long =
        60000L
}
