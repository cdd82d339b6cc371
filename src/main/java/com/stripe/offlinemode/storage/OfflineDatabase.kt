/*
 * The offline Room database at schema VERSION 7, built only through create because the constructor
 * is private. createAllTables issues the current schema directly. create registers the three
 * migrations, so an older file is brought up one step at a time. The session token DAO is built
 * once on first use and then shared.
 */
package com.stripe.offlinemode.storage

import android.content.Context

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.a0_2

import com.stripe.jvmcore.logging.HealthLogger
import com.stripe.logging.terminal.contracts.Logger
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.DiscreteScope
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.OfflineDomain

import sqlite.SqlDatabase

/**
 * The offline-mode database: encrypted API requests and local session tokens, at schema version 7.
 */
@Database(entities = [LocalSessionTokenEntity::class], version = OfflineDatabase.VERSION)
class OfflineDatabase private constructor(builder: a0_2) : RoomDatabase(builder, VERSION) {
    /**
     * by lazy builds one DAO on first access; its default mode is synchronized, so concurrent
     * first calls still get the same instance.
     */
    private val localSessionTokenDao: LocalSessionTokenDao by lazy { LocalSessionTokenDao_Impl(this) }

    fun localSessionTokenDao(): LocalSessionTokenDao = localSessionTokenDao

    override fun createAllTables(connection: SqlDatabase) {
        // ifNotExists = false: a plain CREATE TABLE fails if the table already exists instead of
        // reusing it.
        createApiRequestTable(connection, ifNotExists = false)
        // Reuses the session token table builder held on DatabaseMigrationV5ToV6 instead of
        // repeating its DDL here.
        DatabaseMigrationV5ToV6.createLocalSessionTokenTable(connection)
    }

    companion object {
        const val VERSION = 7
        /**
         * The file name that create passes to Context.getDatabasePath.
         */
        const val DATABASE_NAME = "stripe_offline.db"

        /**
         * Builds the database in the app's database folder with the migrations from version 4; [ext]
         * may adjust the builder.
         */
        fun create(
            context: Context,
            discreteLogger: HealthLogger<OfflineDomain, OfflineDomain.Builder, DiscreteScope, DiscreteScope.Builder>,
            logger: Logger<*, *>,
            ext: (a0_2) -> a0_2,
        ): OfflineDatabase {
            // Migrations are added before ext runs, so ext receives a builder that already holds
            // them and may add more.
            val builder = a0_2(context.getDatabasePath(DATABASE_NAME).path).addMigrations(
                DatabaseMigrationV4ToV5(logger, discreteLogger),
                DatabaseMigrationV5ToV6(logger, discreteLogger),
                DatabaseMigrationV6ToV7(logger, discreteLogger),
            )
            // The database is built from whatever builder ext returns, whether the same one or
            // another.
            return OfflineDatabase(ext(builder))
        }
    }
}
