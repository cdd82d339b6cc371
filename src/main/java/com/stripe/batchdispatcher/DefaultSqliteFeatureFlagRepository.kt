/*
 * Turns reader feature flags, read from the provider on each call, into enabled or disabled states
 * for SQLite logging and its log-age-expiry kill switch.
 */
package com.stripe.batchdispatcher

import com.stripe.proto.model.config.ReaderFeatureFlags
import javax.inject.Provider

class DefaultSqliteFeatureFlagRepository(
    private val readerFeatureFlags: Provider<ReaderFeatureFlags>
) : SqliteFeatureFlagRepository {
    /**
     * A missing overflow block, or a null or false flag, yields Disabled; only an explicit true
     * enables the kill switch.
     */
    override fun logAgeExpiryKillSwitchEnabled(): SqliteFeatureFlagState =
        when (
            readerFeatureFlags.get()
                .overflow_reader_feature_flags?.log_age_expiry_kill_switch
        ) {
            true -> SqliteFeatureFlagState.Enabled
            else -> SqliteFeatureFlagState.Disabled
        }

    /**
     * The flag is a non-null Boolean here, so the two branches cover every value.
     */
    override fun sqliteLoggingEnabled(): SqliteFeatureFlagState =
        when (readerFeatureFlags.get().enable_sqlite_logsystem) {
            true -> SqliteFeatureFlagState.Enabled
            false -> SqliteFeatureFlagState.Disabled
        }
}
