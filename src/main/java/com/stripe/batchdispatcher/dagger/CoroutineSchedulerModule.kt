/*
 * Provides CoroutineScheduler instances that run their work on the app-wide coroutine scope and
 * log through the given LogWriter.
 */
package com.stripe.batchdispatcher.dagger

import com.stripe.batchdispatcher.schedulers.CoroutineScheduler
import com.stripe.jvmcore.dagger.AppScope
import com.stripe.jvmcore.dagger.ClientLogger
import com.stripe.logwriter.LogWriter
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope

@Module
class CoroutineSchedulerModule {

  @Provides
  @ClientLogger
  @Singleton
  fun provideClientLoggerScheduler(logWriter: LogWriter, @AppScope appScope: CoroutineScope): CoroutineScheduler {
    return CoroutineScheduler(logWriter = logWriter, workScope = appScope)
  }

  /**
   * This binding is unscoped, so each injection of the unqualified CoroutineScheduler builds a new
   * instance.
   */
  @Provides
  fun provideScheduler(@AppScope appScope: CoroutineScope, logWriter: LogWriter): CoroutineScheduler {
    return CoroutineScheduler(logWriter = logWriter, workScope = appScope)
  }
}
