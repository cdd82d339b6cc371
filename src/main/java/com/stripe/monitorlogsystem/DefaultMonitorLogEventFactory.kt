/*
 * Builds the log system's own telemetry records, either ProxySpanPb traces or ObservabilityData
 * health metrics, from enum buckets, byte counts, durations and error details. Each public method
 * first flattens its arguments into a string tag map, then wraps that map with the caller's
 * timestamp and a fresh LOG_EVENT UUID. Traces also carry text such as messages, stack traces and
 * exceptions. Metric events instead nest a HealthMetric under LogSystemDomain in a disk, upload or
 * dropped-logs scope, always with result OK. The only state is the injected uuidGenerator, so the
 * methods can be called in any order.
 */
package com.stripe.monitorlogsystem

import com.stripe.loggingmodels.Outcome
import com.stripe.proto.model.rest.StatusCode
import com.stripe.proto.terminal.clientlogger.pub.SearchIndices
import com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb
import com.stripe.proto.terminal.clientlogger.pub.api.ReportedSpanPb
import com.stripe.proto.terminal.clientlogger.pub.message.health.HealthMetric
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.logsystem.DiskScope
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.logsystem.DroppedLogsScope
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.logsystem.LogSystemDomain
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.logsystem.LogUploadScope
import com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter
import com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Timer
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.Metadata
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.MetricData
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.MetricResult
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData
import com.stripe.uuid.UuidGenerator
import com.stripe.uuid.UuidPrefix

/**
 * Every record gets a new UUID from uuidGenerator, so two calls with identical arguments still
 * produce two distinct records.
 */
class DefaultMonitorLogEventFactory(
    private val uuidGenerator: UuidGenerator,
) : MonitorLogEventFactory {

    /**
     * The exact byte count goes only into the message tag as text, e.g. 1048576 becomes "Size on
     * disk in bytes: 1048576". The sizeOnDisk bucket's enum name goes under size_bytes. Unlike the
     * other traces, no request field is set.
     */
    override fun createDiskUsageTrace(
        loggingFramework: LoggingFramework,
        protobufType: ProtobufType,
        sizeOnDisk: SizeOnDisk,
        sizeOnDiskInBytes: Long,
        timestamp: Long
    ): ProxySpanPb {
        val tags = createTagsMap(
            loggingFramework = loggingFramework,
            protobufType = protobufType,
            sizeOnDisk = sizeOnDisk,
            message = "Size on disk in bytes: $sizeOnDiskInBytes",
        )
        return ProxySpanPb(
            uuid = uuidGenerator.generate(UuidPrefix.LOG_EVENT),
            trace = ReportedSpanPb(
                service = "MonitorLogSystem",
                method = "CreateDiskUsageTrace",
                tags = tags,
                start_time_ms = timestamp,
            )
        )
    }

    /**
     * Tags are built inline rather than through createTagsMap because the four per-file byte
     * counts have no parameter there. The keys for the framework and size bucket match the ones
     * createTagsMap writes.
     */
    override fun createDatabaseFileSizeTrace(
        loggingFramework: LoggingFramework,
        sizeOnDisk: SizeOnDisk,
        mainFileBytes: Long,
        journalBytes: Long,
        walBytes: Long,
        shmBytes: Long,
        errorMessage: String?,
        timestamp: Long
    ): ProxySpanPb {
        val tags = buildMap {
            put("logging_framework", loggingFramework.name)
            // The key says bytes, but the value is the SizeOnDisk enum name, not a number.
            put("size_bytes", sizeOnDisk.name)
            // Each Long is stored as its decimal string, e.g. 4096 becomes "4096".
            put("main_file_bytes", mainFileBytes.toString())
            put("journal_bytes", journalBytes.toString())
            put("wal_bytes", walBytes.toString())
            put("shm_bytes", shmBytes.toString())

            // The message key is added only when errorMessage is non-null; an empty string is
            // still added.
            errorMessage?.let {
                put("message", it)
            }
        }

        return ProxySpanPb(
            uuid = uuidGenerator.generate(UuidPrefix.LOG_EVENT),
            trace = ReportedSpanPb(
                service = "MonitorLogSystem",
                method = "CreateDatabaseFileSizeTrace",
                request = "CreateDatabaseFileSizeTrace",
                tags = tags,
                start_time_ms = timestamp,
            )
        )
    }

    /**
     * Upload details come from pendingLogUpload. errorMessage and stackTrace become message and
     * stack_trace tags only when non-null, and a non-null statusCode is mapped to an http_outcome
     * tag.
     */
    override fun createLogUploadTrace(
        outcome: Outcome,
        pendingLogUpload: PendingMonitorLogUpload,
        durationMs: Long,
        timestamp: Long,
        errorMessage: String?,
        stackTrace: String?,
        statusCode: StatusCode?,
    ): ProxySpanPb {
        val tags = createTagsMap(
            loggingFramework = pendingLogUpload.loggingFramework,
            protobufType = pendingLogUpload.protobufType,
            rpcEndpoint = pendingLogUpload.batchedLogRpcEndpoint,
            uploadSize = pendingLogUpload.batchedLogUploadSize,
            outcome = outcome,
            message = errorMessage,
            stackTrace = stackTrace,
            statusCode = statusCode,
        )
        return ProxySpanPb(
            uuid = uuidGenerator.generate(UuidPrefix.LOG_EVENT),
            trace = ReportedSpanPb(
                service = "MonitorLogSystem",
                method = "CreateLogUploadTrace",
                request = "CreateLogUploadTrace",
                tags = tags,
                start_time_ms = timestamp,
            ),
        )
    }

    /**
     * errorMessage is non-nullable, so every dropped-log trace carries it twice: once in the
     * message tag and once in the span's exception field.
     */
    override fun createDroppedLogTrace(
        loggingFramework: LoggingFramework,
        dropReason: DropReason,
        protobufType: ProtobufType,
        droppedLogCount: DroppedLogCount,
        timestamp: Long,
        errorMessage: String,
    ): ProxySpanPb {
        val tags = createTagsMap(
            loggingFramework = loggingFramework,
            protobufType = protobufType,
            dropReason = dropReason,
            droppedLogCount = droppedLogCount,
            message = errorMessage
        )
        return ProxySpanPb(
            uuid = uuidGenerator.generate(UuidPrefix.LOG_EVENT),
            trace = ReportedSpanPb(
                service = "MonitorLogSystem",
                method = "CreateDroppedLogTrace",
                request = "CreateDroppedLogTrace",
                exception = errorMessage,
                tags = tags,
                start_time_ms = timestamp,
            )
        )
    }

    /**
     * The Counter is built with no value set, so the event records only that a sample occurred.
     * The size bucket travels in the size_bytes tag and the exact byte count is not included. The
     * envelope matches createObservabilityData but is built inline.
     */
    override fun createDiskUsageCounterEvent(
        loggingFramework: LoggingFramework,
        protobufType: ProtobufType,
        sizeOnDisk: SizeOnDisk,
        timestamp: Long
    ): ObservabilityData {
        val tags = createTagsMap(
            loggingFramework = loggingFramework,
            protobufType = protobufType,
            sizeOnDisk = sizeOnDisk
        )
        return ObservabilityData(
            metadata = Metadata(
                client_timestamp_ms = timestamp,
                level = Metadata.Level.INFO,
                logger_name = "MonitorLogSystem"
            ),
            search_indices = SearchIndices(),
            metric_data = MetricData(
                health_metric = HealthMetric.Builder()
                    .logsystem(
                        LogSystemDomain.Builder()
                            .disk_scope(
                                DiskScope.Builder()
                                    .size_on_disk_counter(Counter.Builder().build())
                                    .build()
                            )
                            .build()
                    ).build(),
                tags = tags,
                result = MetricResult.OK,
            ),
            uuid = uuidGenerator.generate(UuidPrefix.LOG_EVENT),
        )
    }

    /**
     * This is the shared metric envelope: INFO level, the MonitorLogSystem logger name, empty
     * SearchIndices and a new UUID on each call. Callers supply only the timestamp and the
     * MetricData.
     */
    private fun createObservabilityData(timestamp: Long, metricData: MetricData) =
        ObservabilityData(
            metadata = Metadata(
                client_timestamp_ms = timestamp,
                level = Metadata.Level.INFO,
                logger_name = "MonitorLogSystem"
            ),
            search_indices = SearchIndices(),
            metric_data = metricData,
            uuid = uuidGenerator.generate(UuidPrefix.LOG_EVENT),
        )

    /**
     * This produces the same disk_scope size_on_disk_counter metric as
     * createDiskUsageCounterEvent. It differs in its tags, which have no protobuf_type key.
     */
    override fun createDatabaseFileSizeCounterEvent(
        loggingFramework: LoggingFramework,
        sizeOnDisk: SizeOnDisk,
        timestamp: Long
    ): ObservabilityData {
        val tags = createTagsMap(
            loggingFramework = loggingFramework,
            sizeOnDisk = sizeOnDisk
        )
        return ObservabilityData(
            metadata = Metadata(
                client_timestamp_ms = timestamp,
                level = Metadata.Level.INFO,
                logger_name = "MonitorLogSystem"
            ),
            search_indices = SearchIndices(),
            metric_data = MetricData(
                health_metric = HealthMetric.Builder()
                    .logsystem(
                        LogSystemDomain.Builder()
                            .disk_scope(
                                DiskScope.Builder()
                                    .size_on_disk_counter(Counter.Builder().build())
                                    .build()
                            )
                            .build()
                    ).build(),
                tags = tags,
                result = MetricResult.OK,
            ),
            uuid = uuidGenerator.generate(UuidPrefix.LOG_EVENT),
        )
    }

    /**
     * The upload duration is recorded as the Timer's duration_millis. result stays OK even for a
     * failed upload, because success or failure is carried only by the outcome and http_outcome
     * tags.
     */
    override fun createLogUploadEvent(
        outcome: Outcome,
        pendingLogUpload: PendingMonitorLogUpload,
        durationMs: Long,
        timestamp: Long,
        statusCode: StatusCode?,
    ): ObservabilityData {
        val tags = createTagsMap(
            loggingFramework = pendingLogUpload.loggingFramework,
            protobufType = pendingLogUpload.protobufType,
            rpcEndpoint = pendingLogUpload.batchedLogRpcEndpoint,
            uploadSize = pendingLogUpload.batchedLogUploadSize,
            outcome = outcome,
            statusCode = statusCode,
        )
        return createObservabilityData(
            timestamp,
            MetricData(
                health_metric = HealthMetric.Builder()
                    .logsystem(
                        LogSystemDomain.Builder()
                            .log_upload_scope(
                                LogUploadScope.Builder()
                                    .log_upload(
                                        Timer.Builder()
                                            .duration_millis(durationMs)
                                            .build()
                                    ).build()
                            )
                            .build()
                    ).build(),
                tags = tags,
                result = MetricResult.OK,
            )
        )
    }

    /**
     * The Counter carries no value. The number of dropped logs is reported only as the
     * DroppedLogCount enum name under the dropped_log_count tag.
     */
    override fun createDroppedLogEvent(
        loggingFramework: LoggingFramework,
        dropReason: DropReason,
        protobufType: ProtobufType,
        droppedLogCount: DroppedLogCount,
        timestamp: Long
    ): ObservabilityData {
        val tags = createTagsMap(
            loggingFramework = loggingFramework,
            protobufType = protobufType,
            dropReason = dropReason,
            droppedLogCount = droppedLogCount,
        )
        return createObservabilityData(
            timestamp,
            MetricData(
                health_metric = HealthMetric.Builder()
                    .logsystem(
                        LogSystemDomain.Builder()
                            .dropped_logs_scope(
                                DroppedLogsScope.Builder()
                                    .dropped_logs(Counter.Builder().build())
                                    .build()
                            )
                            .build()
                    ).build(),
                tags = tags,
                result = MetricResult.OK,
            )
        )
    }

    /**
     * Each non-null argument adds exactly one key, and null arguments are skipped, so callers pass
     * only what applies. Enums are stored by their name. For example, passing only
     * loggingFramework and sizeOnDisk yields a two-entry map with logging_framework and
     * size_bytes.
     */
    private fun createTagsMap(
        loggingFramework: LoggingFramework? = null,
        protobufType: ProtobufType? = null,
        dropReason: DropReason? = null,
        droppedLogCount: DroppedLogCount? = null,
        rpcEndpoint: BatchedLogRpcEndpoint? = null,
        uploadSize: BatchedLogUploadSize? = null,
        sizeOnDisk: SizeOnDisk? = null,
        outcome: Outcome? = null,
        message: String? = null,
        stackTrace: String? = null,
        statusCode: StatusCode? = null
    ): Map<String, String> = mutableMapOf<String, String>().apply {
        loggingFramework?.let { put("logging_framework", it.name) }
        protobufType?.let { put("protobuf_type", it.name) }
        dropReason?.let { put("drop_reason", it.name) }
        droppedLogCount?.let { put("dropped_log_count", it.name) }
        rpcEndpoint?.let { put("rpc_endpoint", it.name) }
        // The value is the BatchedLogUploadSize enum name, not a byte count, despite the key's
        // suffix.
        uploadSize?.let { put("upload_size_bytes", it.name) }
        sizeOnDisk?.let { put("size_bytes", it.name) }
        // Outcome is stored by its outcome string rather than an enum name.
        outcome?.let { put("outcome", it.outcome) }
        message?.let { put("message", it) }
        stackTrace?.let { put("stack_trace", it) }
        // The status code is converted through Outcome.HttpError.toOutcome and stored as that
        // outcome's string under http_outcome. This is separate from the outcome key, so an upload
        // trace or event can carry both.
        statusCode?.let { code ->
            put(
                key = "http_outcome",
                value = Outcome.HttpError.toOutcome(code).outcome
            )
        }
    }

    companion object
}
