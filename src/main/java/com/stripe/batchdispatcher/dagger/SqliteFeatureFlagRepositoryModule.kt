/*
 * Binds SqliteFeatureFlagRepositoryFactory to the DefaultSqliteFeatureFlagRepositoryFactory
 * object. The outer module has no providers, so the nested Default module is the one to install.
 */
package com.stripe.batchdispatcher.dagger

import com.stripe.batchdispatcher.DefaultSqliteFeatureFlagRepositoryFactory
import com.stripe.batchdispatcher.SqliteFeatureFlagRepositoryFactory
import dagger.Module
import dagger.Provides

@Module
class SqliteFeatureFlagRepositoryModule {
  @Module
  object Default {
    @Provides
    fun provideSqliteFeatureFlagRepositoryFactory(): SqliteFeatureFlagRepositoryFactory = DefaultSqliteFeatureFlagRepositoryFactory
  }
}
