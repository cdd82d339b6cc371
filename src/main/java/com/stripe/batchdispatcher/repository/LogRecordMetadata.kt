/*
 * A log entry's id, size and timestamp without its payload bytes.
 */
package com.stripe.batchdispatcher.repository

data class LogRecordMetadata(
    val uuid: String,

    val sizeBytes: Long,
    val timestamp: Long
)
