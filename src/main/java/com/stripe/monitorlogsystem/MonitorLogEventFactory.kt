/*
 * Declares the builders for the two record kinds MonitorLogSystem stores, in four matching pairs:
 * disk usage, database file size, log upload and dropped logs. Each create…Trace returns a
 * ProxySpanPb span, and each create…Event returns an ObservabilityData metric. The event builders
 * take only buckets and categories, plus elapsed time for uploads. The trace builders also take
 * raw byte counts, error text or stack traces.
 */
package com.stripe.monitorlogsystem

import com.stripe.loggingmodels.Outcome
import com.stripe.proto.model.rest.StatusCode
import com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData

/**
 * Builds the trace spans and metric events that MonitorLogSystem stores about the pipeline.
 */
interface MonitorLogEventFactory {
    /**
     * sizeOnDiskBucket and sizeOnDiskInBytes are passed separately, so the span keeps the exact
     * count beside its bucket.
     */
    fun createDiskUsageTrace(
        loggingFramework: LoggingFramework,
        protobufType: ProtobufType,
        sizeOnDiskBucket: SizeOnDisk,
        sizeOnDiskInBytes: Long,
        timestamp: Long,
    ): ProxySpanPb

    /**
     * The four file sizes arrive separately in bytes with one bucket for the whole set;
     * errorMessage may be null here.
     */
    fun createDatabaseFileSizeTrace(
        loggingFramework: LoggingFramework,
        sizeOnDisk: SizeOnDisk,
        mainFileBytes: Long,
        journalBytes: Long,
        walBytes: Long,
        shmBytes: Long,
        errorMessage: String?,
        timestamp: Long,
    ): ProxySpanPb

    /**
     * pendingLogUpload is of the type MonitorLogSystem.onLogUploadStart returns; the error, stack
     * trace and status code may each be null.
     */
    fun createLogUploadTrace(
        outcome: Outcome,
        pendingLogUpload: PendingMonitorLogUpload,
        elapsedTime: Long,
        timestamp: Long,
        errorMessage: String?,
        stackTrace: String?,
        statusCode: StatusCode?,
    ): ProxySpanPb

    /**
     * Unlike the other traces, errorMessage is non-null here.
     */
    fun createDroppedLogTrace(
        loggingFramework: LoggingFramework,
        dropReason: DropReason,
        protobufType: ProtobufType,
        droppedLogCount: DroppedLogCount,
        timestamp: Long,
        errorMessage: String,
    ): ProxySpanPb

    fun createDiskUsageCounterEvent(
        loggingFramework: LoggingFramework,
        protobufType: ProtobufType,
        sizeOnDiskBucket: SizeOnDisk,
        timestamp: Long,
    ): ObservabilityData

    fun createDatabaseFileSizeCounterEvent(
        loggingFramework: LoggingFramework,
        sizeOnDisk: SizeOnDisk,
        timestamp: Long,
    ): ObservabilityData

    fun createLogUploadEvent(
        outcome: Outcome,
        pendingLogUpload: PendingMonitorLogUpload,
        elapsedTime: Long,
        timestamp: Long,
        statusCode: StatusCode?,
    ): ObservabilityData

    fun createDroppedLogEvent(
        loggingFramework: LoggingFramework,
        dropReason: DropReason,
        protobufType: ProtobufType,
        droppedLogCount: DroppedLogCount,
        timestamp: Long,
    ): ObservabilityData
}
