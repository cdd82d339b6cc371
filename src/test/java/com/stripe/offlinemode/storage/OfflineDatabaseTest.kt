/*
 * Runs the offline database on Robolectric's file system in two tests. One round-trips AES-GCM
 * encrypted session tokens through the DAO, covering lookup, replacement, eviction by age and a
 * mismatch check. The other writes a version 4 schema straight through JDBC and checks that
 * opening the database upgrades it to version 7 and keeps its rows. The health logger feeds a
 * batch dispatcher whose collector, dispatcher and scheduler do nothing, so anything the database
 * records is dropped. The database is opened lazily, which lets the migration test lay down its
 * old file before the first DAO call.
 */
package com.stripe.offlinemode.storage

import com.stripe.batchdispatcher.BatchDispatcher
import com.stripe.batchdispatcher.Collector
import com.stripe.batchdispatcher.Dispatcher
import com.stripe.batchdispatcher.Scheduler
import com.stripe.batchdispatcher.collectors.CollectorConfiguration
import com.stripe.batchdispatcher.orchestrator.LoggerOrchestrator
import com.stripe.batchdispatcher.schedulers.SchedulerConfiguration
import com.stripe.jvmcore.logging.HealthLoggerBuilder
import com.stripe.logging.terminal.log.NoTraces
import com.stripe.logwriter.PlatformLogWriter
import com.stripe.offlinemode.cipher.LocalSessionTokenCipher
import com.stripe.proto.model.offline_mode.LocalSessionToken
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.DiscreteScope
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.OfflineDomain
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData
import com.stripe.time.SystemClock
import com.stripe.uuid.DefaultUuidGenerator
import java.sql.DriverManager
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OfflineDatabaseTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The health logger is scoped to the offline domain's discrete events and built on the no-op
     * batch parts declared at the bottom of this class.
     */
    private val discreteLogger = HealthLoggerBuilder(
        BatchDispatcher(NoCollector, NoDispatcher, NoScheduler, PlatformLogWriter,
            LoggerOrchestrator.getDynamicLoggerOrchestrator(PlatformLogWriter)),
        SystemClock,
        DefaultUuidGenerator(),
    ).withDomain<OfflineDomain, OfflineDomain.Builder> { offline = it }
        .withScope<DiscreteScope, DiscreteScope.Builder> { discrete = it }
        .build()
    private val database by lazy { DefaultOfflineDatabaseProvider(context, discreteLogger, NoTraces).get() }
    /**
     * A fresh random 256-bit AES key is made for each test instance, and rows are only ever
     * decrypted with this same cipher.
     */
    private val cipher = LocalSessionTokenCipher(
        Cipher.getInstance("AES/GCM/NoPadding"),
        KeyGenerator.getInstance("AES").apply { init(256) }.generateKey(),
    )

    /**
     * Releases the database after each test; in the migration test this runs after its explicit
     * close.
     */
    @After
    fun close() = database.close()

    @Test
    fun storesEncryptsReadsBackAndEvictsSessionTokens() = runBlocking {
        val dao = database.localSessionTokenDao()
        val first = cipher.encrypt(token("tok_first", createdAt = 1000))
        // ISO-8859-1 maps each byte to one character, so this search checks the raw ciphertext
        // bytes for the plain token text.
        assertFalse(String(first.encryptedData, Charsets.ISO_8859_1).contains("tok_first"))
        val firstId = dao.insert(first)
        // The second token differs only in reader serial, so it becomes a separate row under the
        // same account.
        dao.insert(cipher.encrypt(token("tok_second", serialNumber = "WSC2", createdAt = 2000)))

        // Lookup is by the unencrypted serial, account and device type columns; all three must
        // match, as the acct_2 miss below shows.
        val stored = dao.getByDeviceAndAccount("WSC1", "acct_1", "bbpos_wisepose")!!
        assertEquals(firstId, stored.id)
        assertEquals("tok_first", cipher.decrypt(stored).token)
        // The decrypted token carries the row's id, not the 0 it was encrypted with.
        assertEquals(firstId, cipher.decrypt(stored).id)
        assertNull(dao.getByDeviceAndAccount("WSC1", "acct_2", "bbpos_wisepose"))

        // The same reader, account and device type replaces the row (unique index, INSERT OR REPLACE).
        dao.insert(cipher.encrypt(token("tok_third", createdAt = 500)))
        // Two rows remain, because tok_third replaced tok_first's row rather than adding a third.
        assertEquals(2, dao.getCountByAccount("acct_1"))
        // Age is by created_at: tok_third at 500 comes before tok_second at 2000, even though it
        // was inserted last.
        val oldest = dao.getOldestByAccount("acct_1", 1).single()
        assertEquals("tok_third", cipher.decrypt(oldest).token)
        dao.deleteByIds(listOf(oldest.id))
        // The limit of 10 returns only the one row that is left.
        assertEquals(listOf("tok_second"), dao.getOldestByAccount("acct_1", 10).map { cipher.decrypt(it).token })

        // An unencrypted column that doesn't match the decrypted message is refused.
        val moved = dao.getOldestByAccount("acct_1", 1).single().copy(accountId = "acct_2")
        // copy changes only the row's plain column; the encrypted blob still holds acct_1, and
        // decrypt refuses the mismatch.
        assertThrows(IllegalStateException::class.java) { cipher.decrypt(moved) }
        // assertThrows returns the exception, so this line makes the runBlocking value Unit, which
        // a JUnit test method needs.
        Unit
    }

    @Test
    fun migratesVersion4SchemaToVersion7() = runBlocking {
        // This is the same file the provider opens by DATABASE_NAME; the parent directory is
        // created because it may not exist yet in a fresh test app.
        val path = context.getDatabasePath(OfflineDatabase.DATABASE_NAME).also { it.parentFile!!.mkdirs() }.path
        // The plain SQLite JDBC driver writes the version 4 tables directly, with one request row
        // that must survive the upgrade.
        DriverManager.getConnection("jdbc:sqlite:$path").use { connection ->
            connection.createStatement().use { statement ->
                statement.execute(
                    "CREATE TABLE offline_api_request (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, offline_id TEXT NOT NULL, " +
                        "connection_id TEXT NOT NULL, stripe_api_entity_id TEXT, account_id TEXT NOT NULL, type TEXT NOT NULL, " +
                        "deleted INTEGER NOT NULL, data_blob BLOB NOT NULL, iv_blob BLOB NOT NULL, created_timestamp INTEGER NOT NULL)"
                )
                statement.execute("CREATE INDEX index_offline_api_request_offline_id ON offline_api_request (offline_id)")
                statement.execute(
                    "INSERT INTO offline_api_request (offline_id, connection_id, account_id, type, deleted, data_blob, iv_blob, created_timestamp) " +
                        "VALUES ('off_1', 'conn_1', 'acct_1', 'payment_intent', 0, x'01', x'02', 1000)"
                )
                statement.execute("CREATE TABLE reader (id INTEGER PRIMARY KEY NOT NULL, serial_number TEXT NOT NULL)")
                // user_version is the SQLite header field holding the schema version, so the
                // opener sees this file as version 4.
                statement.execute("PRAGMA user_version = 4")
            }
        }

        // The first DAO call opens the lazy database and runs the migrations; id 1 shows the token
        // table starts empty in this file.
        val id = database.localSessionTokenDao().insert(cipher.encrypt(token("tok_first", createdAt = 1000)))
        assertEquals(1L, id)
        // The database is closed so the file can be reopened through JDBC and its migrated state
        // read directly.
        database.close()

        DriverManager.getConnection("jdbc:sqlite:$path").use { connection ->
            connection.createStatement().use { statement ->
                statement.executeQuery("PRAGMA user_version").use { it.next(); assertEquals(7, it.getInt(1)) }
                // The old row is still there and has the new is_simulated_spos column, which reads
                // as 0 for it.
                statement.executeQuery("SELECT offline_id, is_simulated_spos FROM offline_api_request").use {
                    it.next()
                    assertEquals("off_1", it.getString(1))
                    assertEquals(0, it.getInt(2))
                    // There is exactly one row, so the request was neither lost nor duplicated.
                    assertFalse(it.next())
                }
                // The reader table now has a device_type column.
                statement.executeQuery("SELECT COUNT(*) FROM pragma_table_info('reader') WHERE name = 'device_type'")
                    .use { it.next(); assertEquals(1, it.getInt(1)) }
                // No table named offline_api_request_old is left after the migration.
                statement.executeQuery("SELECT name FROM sqlite_master WHERE name = 'offline_api_request_old'")
                    .use { assertFalse(it.next()) }
            }
        }
    }

    /**
     * Builds a plaintext token with id 0, on reader WSC1 under acct_1 by default; the DAO gives
     * back the real id on insert.
     */
    private fun token(value: String, serialNumber: String = "WSC1", createdAt: Long) = LocalSessionToken(
        id = 0,
        account_id = "acct_1",
        serial_number = serialNumber,
        device_type = "bbpos_wisepose",
        token = value,
        created_at = createdAt,
    )

    /**
     * Drops every record and always returns an empty list from peek.
     */
    private object NoCollector : Collector<ObservabilityData> {
        override fun init(collectorConfiguration: CollectorConfiguration) = Unit
        override fun collect(collectorConfiguration: CollectorConfiguration, record: ObservabilityData) = Unit
        override fun collect(collectorConfiguration: CollectorConfiguration, recordSupplier: suspend () -> Result<ObservabilityData>) = Unit
        override suspend fun peek(collectorConfiguration: CollectorConfiguration) = emptyList<ObservabilityData>()
        override suspend fun remove(batch: List<ObservabilityData>, collectorConfiguration: CollectorConfiguration) = Unit
        override suspend fun handleExceptionOnBatch(throwable: Throwable, batch: List<ObservabilityData>, collectorConfiguration: CollectorConfiguration) = Unit
        override suspend fun pruneIfNeeded(collectorConfiguration: CollectorConfiguration) = Unit
    }

    /**
     * Reports Success for any batch without sending it.
     */
    private object NoDispatcher : Dispatcher<ObservabilityData> {
        override suspend fun dispatch(batch: List<ObservabilityData>) = Dispatcher.Result.Success
    }


    /**
     * Never calls back, so no dispatch cycle is scheduled.
     */
    private object NoScheduler : Scheduler {
        override fun scheduleNext(schedulerConfiguration: SchedulerConfiguration, callback: Scheduler.Callback) = Unit
    }
}
