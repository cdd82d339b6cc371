/*
 * Stores log records of four kinds in a SQLite database, one table per kind, and reads, sizes and
 * deletes them through the generated query objects. The database and its driver are opened on
 * first use and kept in two fields. closeDb clears both fields, so the next access opens them
 * again. Every query method goes through runDb, which turns a failed operation into null; each
 * caller then maps null to an empty list, a fallback value or nothing. On a corrupt file, runDb
 * also closes the database and deletes its file before reporting to the monitor.
 */
package com.stripe.batchdispatcher.repository

import com.stripe.batchdispatcher.BatchDispatcherDbSurface
import com.stripe.batchdispatcher.data.BatchDispatcherDb
import com.stripe.logwriter.LogWriter
import com.stripe.monitorlogsystem.LoggingFramework
import com.stripe.monitorlogsystem.MonitorLogSystem
import com.stripe.monitorlogsystem.ProtobufType
import com.stripe.monitorlogsystem.dropReason
import com.stripe.sqldelight.DatabaseFileSize
import com.stripe.sqldelight.DbOutcome
import com.stripe.sqldelight.DriverFactory
import com.stripe.sqldelight.RunDbOperation
import com.stripe.sqldelight.SqlDelightDatabaseFileContext
import com.stripe.sqldelight.throwable
import com.stripe.stripeterminal.app.cash.sqldelight.db.SqlDriver

internal class DefaultLogRepository(
    private val driverFactory: DriverFactory,
    private val monitorLogSystem: MonitorLogSystem,
    private val logWriter: LogWriter,
    private val runDbOperation: RunDbOperation,
    private val databaseFileContext: SqlDelightDatabaseFileContext,
    private val batchDispatcherDbSurface: BatchDispatcherDbSurface
) : LogRepository {
    /**
     * Both fields stay null until the first query; createDatabase fills driver and the getter
     * below fills _database, and closeDb resets both together.
     */
    private var _database: BatchDispatcherDb? = null
    private var driver: SqlDriver? = null
    /**
     * The database is created lazily: the first access calls createDatabase and caches the result,
     * and after closeDb the next access creates a fresh one.
     */
    private val database: BatchDispatcherDb get() {
        return _database ?: createDatabase().also { _database = it }
    }
    /**
     * These are getters rather than stored values, so each call reads the current database and
     * picks up one reopened after a corrupt file was deleted.
     */
    private val observabilityDataQueries get() = database.batchDispatcherObservabilityDataQueries
    private val proxySpanPbQueries get() = database.batchDispatcherProxySpanPbQueries
    private val proxyEventPbQueries get() = database.batchDispatcherProxyEventPbQueries
    private val logEventQueries get() = database.batchDispatcherLogEventQueries

    /**
     * All four tables take the same uuid, protobuf_data, timestamp and size_bytes columns. A
     * failed insert is reported by runDb and the record is dropped, with no error returned to the
     * caller.
     */
    override fun insertRecord(logRecord: LogRecord, recordType: LogRecordType) {
        runDb(recordType) {
            when (recordType) {
                LogRecordType.OBSERVABILITY_DATA -> observabilityDataQueries.insert(
                    uuid = logRecord.uuid,
                    protobuf_data = logRecord.protobufData,
                    timestamp = logRecord.timestamp,
                    size_bytes = logRecord.sizeBytes
                )

                LogRecordType.PROXY_SPAN_PB -> proxySpanPbQueries.insert(
                    uuid = logRecord.uuid,
                    protobuf_data = logRecord.protobufData,
                    timestamp = logRecord.timestamp,
                    size_bytes = logRecord.sizeBytes
                )

                LogRecordType.PROXY_EVENT_PB -> proxyEventPbQueries.insert(
                    uuid = logRecord.uuid,
                    protobuf_data = logRecord.protobufData,
                    timestamp = logRecord.timestamp,
                    size_bytes = logRecord.sizeBytes
                )

                LogRecordType.LOG_EVENT -> logEventQueries.insert(
                    uuid = logRecord.uuid,
                    protobuf_data = logRecord.protobufData,
                    timestamp = logRecord.timestamp,
                    size_bytes = logRecord.sizeBytes
                )
            }
        }
    }

    /**
     * All chunks run inside one runDb call. For example, 2000 uuids become chunks of 900, 900 and
     * 200, giving three delete statements; an empty list issues none.
     */
    override fun deleteRecordsByUuids(uuids: List<String>, recordType: LogRecordType) {
        runDb(recordType) {
            // Uuids are bound in chunks of at most 900 per statement
            uuids.chunked(900).forEach { uuidChunk ->
                deleteRecordsByUuidsChunk(uuidChunk, recordType)
            }
        }
    }

    /**
     * Chunk results are concatenated in chunk order. A failure anywhere returns an empty list, the
     * same result as finding no matches.
     */
    override fun getRecords(uuids: List<String>, recordType: LogRecordType): List<LogRecord> =
        runDb(recordType) {
            uuids
                .chunked(900)
                .flatMap { uuidChunk -> getRecordsByUuidChunk(uuidChunk, recordType) }
        }.orEmpty()

    /**
     * executeAsOne expects exactly one row from the sum query. Any failure, including that one,
     * yields the caller's fallback instead.
     */
    override fun getTotalBytes(recordType: LogRecordType, fallback: Long): Long =
        runDb(recordType) {
            when (recordType) {
                LogRecordType.OBSERVABILITY_DATA -> observabilityDataQueries.getTotalBytes()
                LogRecordType.PROXY_SPAN_PB -> proxySpanPbQueries.getTotalBytes()
                LogRecordType.PROXY_EVENT_PB -> proxyEventPbQueries.getTotalBytes()
                LogRecordType.LOG_EVENT -> logEventQueries.getTotalBytes()
            }.executeAsOne()
        } ?: fallback

    /**
     * Each row is mapped straight into LogRecordMetadata by constructor reference. The LOG_EVENT
     * query names its parameter LIMIT, while the other three name it limit.
     */
    override fun getOldestRecordMetadata(recordType: LogRecordType, limit: Long): List<LogRecordMetadata> =
        runDb(recordType) {
            when (recordType) {
                LogRecordType.OBSERVABILITY_DATA -> observabilityDataQueries.oldestRecordMetadata(
                    limit = limit,
                    mapper = ::LogRecordMetadata
                )
                LogRecordType.PROXY_SPAN_PB -> proxySpanPbQueries.oldestRecordMetadata(
                    limit = limit,
                    mapper = ::LogRecordMetadata
                )
                LogRecordType.PROXY_EVENT_PB -> proxyEventPbQueries.oldestRecordMetadata(
                    limit = limit,
                    mapper = ::LogRecordMetadata
                )
                LogRecordType.LOG_EVENT -> logEventQueries.oldestRecordMetadata(
                    LIMIT = limit,
                    mapper = ::LogRecordMetadata
                )
            }.executeAsList()
        }.orEmpty()

    override fun deleteAllRecords(recordType: LogRecordType) {
        runDb(recordType) {
            when (recordType) {
                LogRecordType.OBSERVABILITY_DATA -> observabilityDataQueries.deleteAllRecords()
                LogRecordType.PROXY_SPAN_PB -> proxySpanPbQueries.deleteAllRecords()
                LogRecordType.PROXY_EVENT_PB -> proxyEventPbQueries.deleteAllRecords()
                LogRecordType.LOG_EVENT -> logEventQueries.deleteAllRecords()
            }
        }
    }

    /**
     * This reads file sizes by name without going through runDb, so it neither opens the database
     * nor triggers corrupt-file handling. If the size cannot be resolved, every size is -1 and the
     * reason is carried in errorMessage.
     */
    override fun getDatabaseFileSize(): DatabaseFileSizeReport =
        when (val result = databaseFileContext.getDatabaseFileSize(batchDispatcherDbSurface.fileName)) {
            is DatabaseFileSize.Measured -> DatabaseFileSizeReport(
                mainFileBytes = result.mainFileBytes,
                journalBytes = result.journalBytes,
                walBytes = result.walBytes,
                shmBytes = result.shmBytes
            )

            is DatabaseFileSize.Unresolvable -> DatabaseFileSizeReport(
                mainFileBytes = -1,
                journalBytes = -1,
                walBytes = -1,
                shmBytes = -1,
                errorMessage = result.reason
            )
        }

    /**
     * The driver is closed before both references are dropped, so the getter builds a new driver
     * and database on the next use.
     */
    private fun closeDb() {
        driver?.close()
        driver = null
        _database = null
    }

    /**
     * The driver is stored before it is wrapped, so closeDb can later close the same driver the
     * database uses.
     */
    private fun createDatabase(): BatchDispatcherDb {
        logWriter.i(TAG, "Creating ${batchDispatcherDbSurface.fileName}")
        return driverFactory.createDriver(
            schema = BatchDispatcherDb.Schema,
            databaseName = batchDispatcherDbSurface.fileName
        ).also { sqlDriver -> driver = sqlDriver }
            .run { BatchDispatcherDb(this) }
    }

    /**
     * This is called only from inside runDb's block, so any exception it throws goes through
     * runDb's failure handling.
     */
    private fun deleteRecordsByUuidsChunk(uuidChunk: List<String>, recordType: LogRecordType) {
        when (recordType) {
            LogRecordType.OBSERVABILITY_DATA -> observabilityDataQueries.deleteByUuids(uuidChunk)
            LogRecordType.PROXY_SPAN_PB -> proxySpanPbQueries.deleteByUuids(uuidChunk)
            LogRecordType.PROXY_EVENT_PB -> proxyEventPbQueries.deleteByUuids(uuidChunk)
            LogRecordType.LOG_EVENT -> logEventQueries.deleteByUuids(uuidChunk)
        }
    }

    /**
     * Each table's generated row type is copied field by field into the shared LogRecord type.
     */
    private fun getRecordsByUuidChunk(uuids: List<String>, recordType: LogRecordType): List<LogRecord> =
        when (recordType) {
            LogRecordType.OBSERVABILITY_DATA -> observabilityDataQueries
                .selectByUuids(uuids)
                .executeAsList()
                .map { LogRecord(it.uuid, it.protobuf_data, it.timestamp, it.size_bytes) }

            LogRecordType.PROXY_SPAN_PB -> proxySpanPbQueries
                .selectByUuids(uuids)
                .executeAsList()
                .map { LogRecord(it.uuid, it.protobuf_data, it.timestamp, it.size_bytes) }

            LogRecordType.PROXY_EVENT_PB -> proxyEventPbQueries
                .selectByUuids(uuids)
                .executeAsList()
                .map { LogRecord(it.uuid, it.protobuf_data, it.timestamp, it.size_bytes) }

            LogRecordType.LOG_EVENT -> logEventQueries
                .selectByUuids(uuids)
                .executeAsList()
                .map { LogRecord(it.uuid, it.protobuf_data, it.timestamp, it.size_bytes) }
        }

    // Runs the block on the database; on failure logs and reports the error,
    // deletes a corrupt database file and returns null.
    private fun <T> runDb(recordType: LogRecordType, block: BatchDispatcherDb.() -> T): T? =
        runDbOperation.runOperation { database.block() }.let { outcome ->
            when (outcome) {
                is DbOutcome.Success -> outcome.value
                is DbOutcome.Failure -> {
                    // The error message is built before any cleanup, so it describes the original
                    // failure.
                    val throwable = outcome.throwable()
                    val errorMessage = throwable.toErrorMessage()
                    logWriter.e(TAG, "Error while running BatchDispatcherDb operation", throwable)
                    // The connection is closed before the file is deleted, and the cached database
                    // is cleared, so the next operation creates a new file from the schema.
                    if (outcome is DbOutcome.Failure.CorruptFile) {
                        closeDb()
                        databaseFileContext.deleteDatabaseFile(batchDispatcherDbSurface.fileName)
                    }
                    // The monitor receives the failure's drop reason and the record kind, mapped
                    // to its protobuf type.
                    monitorLogSystem.onException(
                        framework = LoggingFramework.SQLITE_KMP,
                        reason = outcome.dropReason(),
                        protobufType = recordType.toProtobufType(),
                        errorMessage = errorMessage
                    )
                    // Null here is what getRecords and getOldestRecordMetadata turn into an empty
                    // list and getTotalBytes turns into its fallback.
                    null
                }
            }
        }

    /**
     * The message has the form "<simple class name> - <full stack trace>"; it is built by string
     * template, so a null simple name appears as the text "null".
     */
    private fun Throwable.toErrorMessage(): String = "${this::class.simpleName} - ${stackTraceToString()}"

    /**
     * Mapping is one to one, and each name drops the PB suffix where LogRecordType has it, for
     * example PROXY_SPAN_PB becomes PROXY_SPAN.
     */
    private fun LogRecordType.toProtobufType() =
        when (this) {
            LogRecordType.OBSERVABILITY_DATA -> ProtobufType.OBSERVABILITY_DATA
            LogRecordType.PROXY_SPAN_PB -> ProtobufType.PROXY_SPAN
            LogRecordType.PROXY_EVENT_PB -> ProtobufType.PROXY_EVENT
            LogRecordType.LOG_EVENT -> ProtobufType.LOG_EVENT
        }

    companion object {
        /**
         * simpleName is nullable, so toString() guarantees a non-null tag.
         */
        private val TAG = DefaultLogRepository::class.simpleName.toString()
    }
}
