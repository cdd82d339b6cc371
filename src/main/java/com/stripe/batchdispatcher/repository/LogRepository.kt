package com.stripe.batchdispatcher.repository

/**
 * The SQLite store of log records, one table per [LogRecordType].
 */
interface LogRepository {
    fun insertRecord(logRecord: LogRecord, recordType: LogRecordType)

    fun deleteRecordsByUuids(uuids: List<String>, recordType: LogRecordType)

    fun getRecords(uuids: List<String>, recordType: LogRecordType): List<LogRecord>

    /** The bytes the records of [recordType] take, or [fallback] when they can't be read. */
    fun getTotalBytes(recordType: LogRecordType, fallback: Long): Long

    fun getOldestRecordMetadata(recordType: LogRecordType, limit: Long): List<LogRecordMetadata>

    fun deleteAllRecords(recordType: LogRecordType)

    fun getDatabaseFileSize(): DatabaseFileSizeReport
}

enum class LogRecordType {
    LOG_EVENT,
    OBSERVABILITY_DATA,
    PROXY_EVENT_PB,
    PROXY_SPAN_PB,
}
