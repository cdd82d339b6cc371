/*
 * Reports, as Enabled or Disabled, whether SQLite logging and its log-age expiry kill switch are
 * on.
 */
package com.stripe.batchdispatcher

import com.stripe.proto.model.config.ReaderFeatureFlags
import javax.inject.Provider

/**
 * The reader feature flags that steer the SQLite log store.
 */
interface SqliteFeatureFlagRepository {
    fun logAgeExpiryKillSwitchEnabled(): SqliteFeatureFlagState

    fun sqliteLoggingEnabled(): SqliteFeatureFlagState
}

sealed interface SqliteFeatureFlagState {
    data object Enabled : SqliteFeatureFlagState

    data object Disabled : SqliteFeatureFlagState
}

/**
 * Builds a repository from a Provider of the flags rather than a fixed copy of them.
 */
interface SqliteFeatureFlagRepositoryFactory {
    fun create(readerFeatureFlags: Provider<ReaderFeatureFlags>): SqliteFeatureFlagRepository
}
