/*
 * Declares the callbacks that logging pipelines use to report on themselves. It has four drop
 * callbacks whose names match the four DroppedLogCount values. A start/complete pair brackets each
 * upload through the PendingMonitorLogUpload handle that onLogUploadStart returns. Two size
 * reports complete it. Every callback names the LoggingFramework it comes from.
 */
package com.stripe.monitorlogsystem

import com.stripe.loggingmodels.Outcome
import com.stripe.proto.model.rest.StatusCode

/**
 * Watches the logging pipeline itself: dropped logs, uploads, and the space its stores take.
 */
interface MonitorLogSystem {
    fun onDroppedAllLogs(
        loggingFramework: LoggingFramework,
        dropReason: DropReason,
        protobufType: ProtobufType,
        reason: String,
    )

    fun onDroppedLog(
        loggingFramework: LoggingFramework,
        dropReason: DropReason,
        protobufType: ProtobufType,
        reason: String,
    )

    fun onDroppedLogBatch(
        loggingFramework: LoggingFramework,
        dropReason: DropReason,
        protobufType: ProtobufType,
        reason: String,
    )

    fun onException(
        framework: LoggingFramework,
        reason: DropReason,
        protobufType: ProtobufType,
        errorMessage: String,
    )

    /** Starts timing an upload; the result is handed back to [onLogUploadComplete]. */
    fun onLogUploadStart(
        loggingFramework: LoggingFramework,
        protobufType: ProtobufType,
        endpoint: BatchedLogRpcEndpoint,
        payloadSize: BatchedLogUploadSize,
    ): PendingMonitorLogUpload

    /**
     * operationId is the handle onLogUploadStart returned; the three detail parameters default to
     * null, so a caller may pass only the outcome and handle.
     */
    fun onLogUploadComplete(
        outcome: Outcome,
        operationId: PendingMonitorLogUpload,
        errorMessage: String? = null,
        stackTrace: String? = null,
        affectedStatusCode: StatusCode? = null,
    )

    /**
     * Takes the main, journal, WAL and shared-memory file sizes as separate byte counts;
     * errorMessage may be null.
     */
    fun reportDatabaseFileSize(
        loggingFramework: LoggingFramework,
        databaseMainFileBytes: Long,
        databaseJournalBytes: Long,
        databaseWalBytes: Long,
        databaseShmBytes: Long,
        errorMessage: String?,
    )

    /**
     * sizeOnDisk here is a raw byte count as a Long, not a SizeOnDisk bucket.
     */
    fun reportSizeOnDisk(
        loggingFramework: LoggingFramework,
        protobufType: ProtobufType,
        sizeOnDisk: Long,
    )
}
