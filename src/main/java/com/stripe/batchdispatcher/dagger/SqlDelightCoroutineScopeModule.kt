/*
 * Supplies the singleton unqualified CoroutineScope, created by SqlDelightCoroutineScopeFactory on
 * the IO dispatcher.
 */
package com.stripe.batchdispatcher.dagger

import com.stripe.batchdispatcher.collectors.SqlDelightCoroutineScopeFactory
import com.stripe.jvmcore.dagger.IO
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * The empty constructor lets Dagger create this module itself.
 */
@Module
class SqlDelightCoroutineScopeModule() {
  @Singleton
  @Provides
  fun provideLogCollectorScope(@IO ioDispatcher: CoroutineDispatcher): CoroutineScope {
    return SqlDelightCoroutineScopeFactory.createSqlDelightCoroutineScope(ioDispatcher)
  }
}
