/*
 * Ties one upload's framework, protobuf type, endpoint and batch size to its startTimeMs.
 */
package com.stripe.monitorlogsystem

data class PendingMonitorLogUpload(
    val loggingFramework: LoggingFramework,
    val protobufType: ProtobufType,
    val batchedLogRpcEndpoint: BatchedLogRpcEndpoint,
    val batchedLogUploadSize: BatchedLogUploadSize,
    val startTimeMs: Long
)
