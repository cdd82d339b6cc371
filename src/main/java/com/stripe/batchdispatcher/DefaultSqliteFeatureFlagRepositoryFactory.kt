/*
 * A stateless factory that wraps a feature-flag provider in a DefaultSqliteFeatureFlagRepository;
 * each create call returns a new instance.
 */
package com.stripe.batchdispatcher

import com.stripe.proto.model.config.ReaderFeatureFlags
import javax.inject.Provider

object DefaultSqliteFeatureFlagRepositoryFactory : SqliteFeatureFlagRepositoryFactory {
    override fun create(readerFeatureFlags: Provider<ReaderFeatureFlags>): SqliteFeatureFlagRepository =
        DefaultSqliteFeatureFlagRepository(readerFeatureFlags)
}
