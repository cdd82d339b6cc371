/*
 * Holds one list per record type in a map, and every access to the map happens under the instance
 * lock, so no two calls ever interleave. Insertion encodes the message outside the lock and then
 * appends it with its computed size. Reads hand back new lists rather than the stored ones.
 */
package com.stripe.monitorlogsystem

import com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData

/**
 * Keeps records in memory, in insertion order, until they are uploaded or pruned. Sizes are
 * counted as the on-disk repository counts them: encoded bytes plus 160 for the row.
 */
class DefaultInMemoryMonitorLogRepository : InMemoryMonitorLogRepository {
    private val records = mutableMapOf<MonitorRecordType, MutableList<MonitorRecord>>()

    /**
     * Sorting by timestamp is stable, so records with equal timestamps stay in insertion order.
     */
    @Synchronized
    override fun getAllRecordMetadata(recordType: MonitorRecordType): List<MonitorRecordMetadata> =
        records[recordType].orEmpty()
            .sortedBy { it.timestamp }
            .map { MonitorRecordMetadata(uuid = it.uuid, sizeBytes = it.sizeBytes, timestamp = it.timestamp) }

    @Synchronized
    override fun getRecords(uuids: List<String>, recordType: MonitorRecordType): List<MonitorRecord> {
        val wanted = uuids.toHashSet()
        // Results keep the stored order, not the order of uuids. Unknown uuids are skipped, and a
        // uuid repeated in the request still yields its record only once.
        return records[recordType].orEmpty().filter { it.uuid in wanted }
    }

    @Synchronized
    override fun deleteRecordsByUuids(uuids: List<String>, recordType: MonitorRecordType) {
        val deleted = uuids.toHashSet()
        records[recordType]?.removeAll { it.uuid in deleted }
    }

    override fun insertObservabilityData(observabilityData: ObservabilityData, timestamp: Long) {
        insert(MonitorRecordType.OBSERVABILITY_DATA, observabilityData.uuid, ObservabilityData.ADAPTER.encode(observabilityData), timestamp)
    }

    override fun insertProxySpanPb(proxySpanPb: ProxySpanPb, timestamp: Long) {
        insert(MonitorRecordType.PROXY_SPAN_PB, proxySpanPb.uuid, ProxySpanPb.ADAPTER.encode(proxySpanPb), timestamp)
    }

    @Synchronized
    private fun insert(recordType: MonitorRecordType, uuid: String, data: ByteArray, timestamp: Long) {
        // A 340-byte encoding is counted as 500 bytes. A uuid added twice is kept twice.
        records.getOrPut(recordType) { mutableListOf() }
            .add(MonitorRecord(uuid = uuid, protobufData = data, timestamp = timestamp, sizeBytes = data.size + 160L))
    }
}
