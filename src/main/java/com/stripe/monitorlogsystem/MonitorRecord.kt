/*
 * Pairs a record's protobuf bytes with its uuid, timestamp and size.
 */
package com.stripe.monitorlogsystem

data class MonitorRecord(
    val uuid: String,
    val protobufData: ByteArray,
    val timestamp: Long,
    val sizeBytes: Long
)
