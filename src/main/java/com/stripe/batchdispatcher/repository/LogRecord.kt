/*
 * One stored log entry: its protobuf payload with its id, timestamp and size.
 */
package com.stripe.batchdispatcher.repository

data class LogRecord(
    val uuid: String,
    val protobufData: ByteArray,
    val timestamp: Long,
    val sizeBytes: Long
)
