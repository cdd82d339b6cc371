/*
 * Supplies one shared ComponentHealthLogger to the Dagger graph as a DefaultComponentHealthLogger.
 * It is built from the app coroutine scope, the IO dispatcher, a clock, a SQLite feature flag
 * repository and two batch dispatchers.
 */
package com.stripe.jvmcore.logging.dagger

import com.stripe.batchdispatcher.BatchDispatcher
import com.stripe.batchdispatcher.SqliteFeatureFlagRepository
import com.stripe.jvmcore.dagger.AppScope
import com.stripe.jvmcore.dagger.IO
import com.stripe.jvmcore.logging.DefaultComponentHealthLogger
import com.stripe.loggingmodels.ComponentHealthLogger
import com.stripe.proto.api.gator.ProxyEventPb
import com.stripe.time.Clock
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

@Module
class ComponentHealthModule {

    @Provides
    @Singleton
    fun provideComponentHealthLogger(
        @AppScope appScope: CoroutineScope,
        @IO coroutineDispatcher: CoroutineDispatcher,
        clock: Clock,
        tapeBatchDispatcher: BatchDispatcher<ProxyEventPb>,
        sqlDelightBatchDispatcher: BatchDispatcher<com.stripe.proto.terminal.clientlogger.pub.api.ProxyEventPb>,
        sqliteFeatureFlagRepository: SqliteFeatureFlagRepository
    ): ComponentHealthLogger =
        DefaultComponentHealthLogger(
            appScope = appScope,
            coroutineDispatcher = coroutineDispatcher,
            clock = clock,
            tapeBatchDispatcher = tapeBatchDispatcher,
            sqlDelightBatchDispatcher = sqlDelightBatchDispatcher,
            sqliteFeatureFlagRepository = sqliteFeatureFlagRepository
        )
}
