/*
 * Stores encoded ProxySpanPb and ObservabilityData records as rows holding a uuid, the bytes, a
 * timestamp and an estimated size. It can list their metadata in timestamp order, and it reads or
 * deletes them by uuid. Every query runs through runDb, which wraps the work in runDbOperation and
 * logs any failure. On a corrupt file, runDb closes the driver and deletes the file, so the lazy
 * database getter builds a new one on the next call. Failed reads return an empty list, and failed
 * inserts are handed to the in-memory repository.
 */
package com.stripe.monitorlogsystem

import com.stripe.logwriter.LogWriter
import com.stripe.monitorlogsystem.data.MonitorDb
import com.stripe.monitorlogsystem.data.MonitorObservabilityDataQueries
import com.stripe.monitorlogsystem.data.MonitorProxySpanPbQueries
import com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData
import com.stripe.sqldelight.DbOutcome
import com.stripe.sqldelight.DriverFactory
import com.stripe.sqldelight.RunDbOperation
import com.stripe.sqldelight.SqlDelightDatabaseFileContext
import com.stripe.sqldelight.throwable
import com.stripe.stripeterminal.app.cash.sqldelight.db.SqlDriver

/**
 * Stores monitor log records in a database file, falling back to the in-memory
 * repository when an insert fails.
 */
internal class DefaultOnDiskMonitorLogRepository(
    private val driverFactory: DriverFactory,
    private val logWriter: LogWriter,
    private val runDbOperation: RunDbOperation,
    private val databaseFileContext: SqlDelightDatabaseFileContext,
    private val inMemoryMonitorLogRepository: InMemoryMonitorLogRepository,
    private val monitorLogSystemDbSurface: MonitorLogSystemDbSurface,
) : OnDiskMonitorLogRepository {

    /**
     * _database and driver are set together by createDatabase and cleared together by closeDb;
     * while _database is null, the next read of database opens a new driver.
     */
    private var _database: MonitorDb? = null
    private var driver: SqlDriver? = null

    private val database: MonitorDb
        get() = _database ?: createDatabase().also { _database = it }

    /**
     * Both query getters go through database on every access, so a query after closeDb reopens the
     * file rather than using the closed driver.
     */
    private val observabilityDataQueries: MonitorObservabilityDataQueries
        get() = database.monitorObservabilityDataQueries

    private val proxySpanPbQueries: MonitorProxySpanPbQueries
        get() = database.monitorProxySpanPbQueries

    override fun getAllRecordMetadata(recordType: MonitorRecordType): List<MonitorRecordMetadata> {
        val result = runDb {
            when (recordType) {
                MonitorRecordType.PROXY_SPAN_PB -> proxySpanPbQueries.allRecordMetadataOrderedByTimestamp(::MonitorRecordMetadata)
                    .executeAsList()

                MonitorRecordType.OBSERVABILITY_DATA -> observabilityDataQueries.allRecordMetadataOrderedByTimestamp(::MonitorRecordMetadata)
                    .executeAsList()
            }
        }
        // A failed query gives the same empty list as a table with no rows, so callers cannot tell
        // the two apart.
        return when (result) {
            is DbOutcome.Failure -> emptyList()
            is DbOutcome.Success -> result.value
        }
    }

    override fun getRecords(uuids: List<String>, recordType: MonitorRecordType): List<MonitorRecord> {
        val allResults = mutableListOf<MonitorRecord>()
        // Uuids are queried at most 900 per selectByUuids call; for example, 2000 uuids become
        // three queries of 900, 900 and 200. Each chunk gets its own runDb, so a failed chunk adds
        // nothing while the other chunks still return their rows.
        for (chunk in uuids.chunked(900)) {
            getRecordsByUuidChunk(chunk, recordType).run { allResults.addAll(this) }
        }
        return allResults
    }

    private fun getRecordsByUuidChunk(uuidChunk: List<String>, recordType: MonitorRecordType): List<MonitorRecord> {
        val result = runDb {
            when (recordType) {
                MonitorRecordType.PROXY_SPAN_PB -> proxySpanPbQueries.selectByUuids(uuidChunk).executeAsList().map { dbRecord ->
                    MonitorRecord(
                        uuid = dbRecord.uuid,
                        protobufData = dbRecord.protobuf_data,
                        timestamp = dbRecord.timestamp,
                        sizeBytes = dbRecord.size_bytes,
                    )
                }

                MonitorRecordType.OBSERVABILITY_DATA -> observabilityDataQueries.selectByUuids(uuidChunk).executeAsList().map { dbRecord ->
                    MonitorRecord(
                        uuid = dbRecord.uuid,
                        protobufData = dbRecord.protobuf_data,
                        timestamp = dbRecord.timestamp,
                        sizeBytes = dbRecord.size_bytes,
                    )
                }
            }
        }
        return when (result) {
            is DbOutcome.Failure -> emptyList()
            is DbOutcome.Success -> result.value
        }
    }

    override fun deleteRecordsByUuids(uuids: List<String>, recordType: MonitorRecordType) {
        runDb {
            // All chunks run inside a single runDb call, so an exception in one chunk skips the
            // chunks after it. The outcome is discarded apart from runDb's logging and
            // corrupt-file handling.
            for (chunk in uuids.chunked(900)) {
                deleteRecordsByUuidsChunk(chunk, recordType)
            }
        }
    }

    private fun deleteRecordsByUuidsChunk(uuidChunk: List<String>, recordType: MonitorRecordType) {
        when (recordType) {
            MonitorRecordType.PROXY_SPAN_PB -> proxySpanPbQueries.deleteByUuids(uuidChunk)
            MonitorRecordType.OBSERVABILITY_DATA -> observabilityDataQueries.deleteByUuids(
                uuidChunk,
            )
        }
    }

    override fun insertObservabilityData(observabilityData: ObservabilityData, timestamp: Long) {
        val result = runDb {
            val protobufData = ObservabilityData.ADAPTER.encode(observabilityData)
            // The stored size is the encoded byte count plus a fixed 160; for example, a 40-byte
            // message is recorded as 200 bytes.
            val sizeBytes = protobufData.size + 160L
            observabilityDataQueries.insert(
                uuid = observabilityData.uuid,
                protobuf_data = protobufData,
                timestamp = timestamp,
                size_bytes = sizeBytes,
            )
        }
        // On any failure the same record and timestamp go to the in-memory repository instead of
        // being retried on disk.
        when (result) {
            is DbOutcome.Failure -> inMemoryMonitorLogRepository.insertObservabilityData(observabilityData, timestamp)
            is DbOutcome.Success -> Unit
        }
    }

    override fun insertProxySpanPb(proxySpanPb: ProxySpanPb, timestamp: Long) {
        val result = runDb {
            val protobufData = ProxySpanPb.ADAPTER.encode(proxySpanPb)
            val sizeBytes = protobufData.size + 160L
            proxySpanPbQueries.insert(
                uuid = proxySpanPb.uuid,
                protobuf_data = protobufData,
                timestamp = timestamp,
                size_bytes = sizeBytes,
            )
        }
        // Uses the same fallback as insertObservabilityData, sending failed ProxySpanPb inserts to
        // the in-memory repository.
        when (result) {
            is DbOutcome.Failure -> inMemoryMonitorLogRepository.insertProxySpanPb(proxySpanPb, timestamp)
            is DbOutcome.Success -> Unit
        }
    }

    /**
     * database is read inside the lambda, so opening the file happens within runOperation, along
     * with the query.
     */
    private fun <T> runDb(block: MonitorDb.() -> T): DbOutcome<T> {
        val outcome = runDbOperation.runOperation { database.block() }
        when (outcome) {
            is DbOutcome.Success -> Unit
            is DbOutcome.Failure -> {
                logWriter.e(TAG, "Error while running MonitorDb operation", outcome.throwable())
                // A corrupt file is closed and deleted so the next operation recreates it.
                if (outcome is DbOutcome.Failure.CorruptFile) {
                    closeDb()
                    databaseFileContext.deleteDatabaseFile(monitorLogSystemDbSurface.fileName)
                }
            }
        }
        return outcome
    }

    /**
     * Does nothing to the driver when none is open; clearing both fields makes the database getter
     * rebuild everything on its next access.
     */
    private fun closeDb() {
        driver?.close()
        driver = null
        _database = null
    }

    /**
     * The new driver is kept in driver before it is wrapped, so closeDb can close it later; the
     * factory receives both the schema and the file name from monitorLogSystemDbSurface.
     */
    private fun createDatabase(): MonitorDb {
        logWriter.i(TAG, "Creating ${monitorLogSystemDbSurface.fileName}")
        return MonitorDb(driverFactory.createDriver(MonitorDb.Companion.Schema, monitorLogSystemDbSurface.fileName).also { driver = it })
    }

    private companion object {
        const val TAG = "DefaultOnDiskMonitorLogRepository"
    }
}
