/*
 * Rebuilds offline_api_request under the version 7 schema and keeps its rows. The old table is
 * renamed aside and its indices are dropped. A fresh table is then created with
 * createApiRequestTable, every row is copied across with its id, and the old table is dropped. The
 * rename has to come first, because it frees the table name for the new table.
 */
package com.stripe.offlinemode.storage

import com.stripe.jvmcore.logging.HealthLogger
import com.stripe.logging.terminal.contracts.Logger
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.DiscreteScope
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.OfflineDomain

import sqlite.SqlDatabase

/**
 * Migration that recreates the offline_api_request table and copies the existing rows into it.
 */
@Suppress("RestrictedApi")
internal class DatabaseMigrationV6ToV7(
    logger: Logger<*, *>,
    discreteLogger: HealthLogger<OfflineDomain, OfflineDomain.Builder, DiscreteScope, DiscreteScope.Builder>
) : BaseDatabaseMigration(logger, discreteLogger, startVersion = 6, endVersion = 7) {

    override fun customMigration(database: SqlDatabase) {
        // Rename old table to allow creating new one with actual name
        database.execSql("ALTER TABLE offline_api_request RENAME TO offline_api_request_old")

        // In SQLite a renamed table keeps its indices under their old names, so these are dropped
        // to free the names; IF EXISTS lets each drop pass when an index is absent.
        database.execSql("DROP INDEX IF EXISTS index_offline_api_request_offline_id")
        database.execSql("DROP INDEX IF EXISTS index_offline_api_request_connection_id")
        database.execSql("DROP INDEX IF EXISTS index_offline_api_request_stripe_api_entity_id")
        database.execSql("DROP INDEX IF EXISTS index_offline_api_request_account_id")

        // ifNotExists = true means this step does not fail if a table with this name already
        // exists.
        createApiRequestTable(database, ifNotExists = true)

        // Columns are named on both sides, so column order in the new schema does not matter, and
        // copying id keeps the existing primary keys. is_simulated_spos must already exist in the
        // old table, which the version 4 to 5 migration ensures.
        database.execSql(
            "INSERT INTO offline_api_request (" +
                "offline_id, connection_id, stripe_api_entity_id, account_id, " +
                "type, deleted, is_simulated_spos, data_blob, iv_blob, " +
                "created_timestamp, id" +
                ") SELECT " +
                "offline_id, connection_id, stripe_api_entity_id, account_id, " +
                "type, deleted, is_simulated_spos, data_blob, iv_blob, " +
                "created_timestamp, id " +
                "FROM offline_api_request_old"
        )

        // Drop the old table
        database.execSql("DROP TABLE offline_api_request_old")
    }
}
