package com.stripe.offlinemode.storage

import com.stripe.jvmcore.logging.HealthLogger
import com.stripe.logging.terminal.contracts.Logger
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.DiscreteScope
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.OfflineDomain

import sqlite.SqlDatabase

@Suppress("RestrictedApi")
internal class DatabaseMigrationV4ToV5(
    logger: Logger<*, *>,
    discreteLogger: HealthLogger<OfflineDomain, OfflineDomain.Builder, DiscreteScope, DiscreteScope.Builder>
) : BaseDatabaseMigration(logger, discreteLogger, startVersion = 4, endVersion = 5) {

    /**
     * Each column is added only if absent, because SQLite rejects adding a column that already
     * exists. This lets the migration run on a schema that already has either column.
     */
    override fun customMigration(database: SqlDatabase) {
        // Add the is_simulated_spos column to offline_api_request if it is missing
        if (!columnExists(database, "offline_api_request", "is_simulated_spos")) {
            // SQLite needs a default to add a NOT NULL column; existing rows get 0.
            database.execSql(
                "ALTER TABLE offline_api_request ADD COLUMN is_simulated_spos INTEGER NOT NULL DEFAULT 0"
            )
        }

        // Check if device_type column doesn't exist in reader table
        // If it does not, then add it
        if (!columnExists(database, "reader", "device_type")) {
            // Existing readers get an empty device_type.
            database.execSql(
                "ALTER TABLE reader ADD COLUMN device_type TEXT NOT NULL DEFAULT ''"
            )
        }
    }
}
