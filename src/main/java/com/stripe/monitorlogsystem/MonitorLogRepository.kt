package com.stripe.monitorlogsystem

import com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData

/**
 * A store of MonitorLogSystem records, read and pruned by [MonitorLogDispatcher].
 */
interface MonitorLogRepository {
    /** Where the records live, for log lines. */
    fun getStorageMedium(): String

    /** The metadata of every record of [recordType], oldest first. */
    fun getAllRecordMetadata(recordType: MonitorRecordType): List<MonitorRecordMetadata>

    fun getRecords(uuids: List<String>, recordType: MonitorRecordType): List<MonitorRecord>

    fun deleteRecordsByUuids(uuids: List<String>, recordType: MonitorRecordType)

    fun insertObservabilityData(observabilityData: ObservabilityData, timestamp: Long)

    fun insertProxySpanPb(proxySpanPb: ProxySpanPb, timestamp: Long)
}

/**
 * The store in the MonitorLogSystem database file.
 */
interface OnDiskMonitorLogRepository : MonitorLogRepository {
    override fun getStorageMedium(): String = "on-disk"
}

/**
 * The store in memory that takes records the database could not.
 */
interface InMemoryMonitorLogRepository : MonitorLogRepository {
    override fun getStorageMedium(): String = "in-memory"
}
