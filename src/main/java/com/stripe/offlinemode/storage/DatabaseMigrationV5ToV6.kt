/*
 * Moves the offline database from version 5 to 6 by adding the local_session_token table. The
 * migration hook hands off to a companion function that builds the table and its unique index.
 * Both statements use IF NOT EXISTS, so running them on a database that already has the table or
 * index leaves those as they are.
 */
package com.stripe.offlinemode.storage

import com.stripe.jvmcore.logging.HealthLogger
import com.stripe.logging.terminal.contracts.Logger
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.DiscreteScope
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.OfflineDomain

import sqlite.SqlDatabase

/**
 * Migration to create the local_session_token database table
 */
@Suppress("RestrictedApi")
internal class DatabaseMigrationV5ToV6(
    logger: Logger<*, *>,
    discreteLogger: HealthLogger<OfflineDomain, OfflineDomain.Builder, DiscreteScope, DiscreteScope.Builder>
) : BaseDatabaseMigration(logger, discreteLogger, startVersion = 5, endVersion = 6) {

    /**
     * The base class is given versions 5 and 6, and this hook only adds the new table.
     */
    override fun customMigration(database: SqlDatabase) = createLocalSessionTokenTable(database)

    companion object {
        /** Creates the local_session_token table and its unique index, as this migration and a new database do. */
        fun createLocalSessionTokenTable(database: SqlDatabase) {
            // Every column is NOT NULL, so each row must carry the account, the reader serial
            // number, the device type, both blobs and a creation time.
            database.execSql(
                "CREATE TABLE IF NOT EXISTS local_session_token (\n" +
                    "    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                    "    account_id TEXT NOT NULL,\n" +
                    "    serial_number TEXT NOT NULL,\n" +
                    "    device_type TEXT NOT NULL,\n" +
                    "    data_blob BLOB NOT NULL,\n" +
                    "    iv_blob BLOB NOT NULL,\n" +
                    "    created_timestamp INTEGER NOT NULL\n" +
                    ")"
            )
            // Allows at most one row for each combination of serial number, account id and device
            // type, so a second plain insert for the same combination fails.
            database.execSql(
                "CREATE UNIQUE INDEX IF NOT EXISTS index_local_session_token_serial_number_account_id_device_type " +
                    "ON local_session_token (serial_number, account_id, device_type)"
            )
        }
    }
}
