package com.stripe.stripeterminal.dagger

import com.stripe.batchdispatcher.SqliteFeatureFlagRepository
import com.stripe.batchdispatcher.SqliteFeatureFlagRepositoryFactory
import com.stripe.proto.model.config.ReaderFeatureFlags
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
internal object SqliteFeatureFlagRepositoryForSdkModule {
    /**
     * The flags stay behind their provider, so the repository reads the reader's current ones.
     */
    @Provides
    fun provideSqliteFeatureFlagRepository(
        factory: SqliteFeatureFlagRepositoryFactory,
        readerFeatureFlags: Provider<ReaderFeatureFlags>,
    ): SqliteFeatureFlagRepository = factory.create(readerFeatureFlags)
}
