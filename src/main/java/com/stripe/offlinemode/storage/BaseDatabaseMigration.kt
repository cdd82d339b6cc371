/*
 * Wraps each offline-database migration step in log lines. migrate logs the start and runs
 * customMigration. On an Exception it logs and rethrows; it logs completion only after the step
 * returns normally. columnExists lets a step test for a column before it changes a table.
 * createApiRequestTable issues the offline_api_request table and one index per lookup column, with
 * ifNotExists adding IF NOT EXISTS to every statement.
 */
package com.stripe.offlinemode.storage

import com.stripe.jvmcore.logging.HealthLogger
import com.stripe.logging.terminal.contracts.Logger
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.DiscreteScope
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.OfflineDomain

import n3.a_2
import sqlite.SqlDatabase

/**
 * A migration of the offline database that logs its start, end and failure around [customMigration].
 */
internal abstract class BaseDatabaseMigration(
    private val logger: Logger<*, *>,
    private val discreteLogger: HealthLogger<OfflineDomain, OfflineDomain.Builder, DiscreteScope, DiscreteScope.Builder>,
    startVersion: Int,
    endVersion: Int,
) : a_2(startVersion, endVersion) {

    abstract fun customMigration(database: SqlDatabase)

    override fun migrate(database: SqlDatabase) {
        logger.i("Migrating offline database", "from" to startVersion, "to" to endVersion)
        try {
            customMigration(database)
        } catch (e: Exception) {
            logger.e("Offline database migration failed", e, "from" to startVersion, "to" to endVersion)
            // Rethrown so the migration still fails and its caller sees the original error; the
            // log line only adds the from and to versions.
            throw e
        }
        // Reached only when customMigration returned normally.
        logger.i("Migrated offline database", "from" to startVersion, "to" to endVersion)
    }

    /** True if [table] has a column named [column]. */
    protected fun columnExists(database: SqlDatabase, table: String, column: String): Boolean =
        database.prepare("SELECT COUNT(*) FROM pragma_table_info(?) WHERE name = ?").use { statement ->
            statement.bindText(1, table)
            statement.bindText(2, column)
            statement.step() && statement.getLong(0) > 0
        }
}

/**
 * Creates the offline_api_request table of the current schema and its indexes.
 */
internal fun createApiRequestTable(database: SqlDatabase, ifNotExists: Boolean) {
    // The trailing space matters: with the flag the statement reads CREATE TABLE IF NOT EXISTS
    // offline_api_request, without it CREATE TABLE offline_api_request.
    val ifAbsent = if (ifNotExists) "IF NOT EXISTS " else ""
    // stripe_api_entity_id is the only nullable column; is_simulated_spos defaults to 0, so an
    // insert that omits it still meets NOT NULL.
    database.execSql(
        "CREATE TABLE ${ifAbsent}offline_api_request (\n" +
            "    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
            "    offline_id TEXT NOT NULL,\n" +
            "    connection_id TEXT NOT NULL,\n" +
            "    stripe_api_entity_id TEXT,\n" +
            "    account_id TEXT NOT NULL,\n" +
            "    type TEXT NOT NULL,\n" +
            "    deleted INTEGER NOT NULL,\n" +
            "    is_simulated_spos INTEGER NOT NULL DEFAULT 0,\n" +
            "    data_blob BLOB NOT NULL,\n" +
            "    iv_blob BLOB NOT NULL,\n" +
            "    created_timestamp INTEGER NOT NULL\n" +
            ")"
    )
    // Four indexes, each named index_offline_api_request_ plus the column, for example
    // index_offline_api_request_account_id; the column names are fixed literals placed into the
    // SQL.
    for (column in listOf("offline_id", "connection_id", "stripe_api_entity_id", "account_id")) {
        database.execSql(
            "CREATE INDEX ${ifAbsent}index_offline_api_request_$column ON offline_api_request ($column)"
        )
    }
}
