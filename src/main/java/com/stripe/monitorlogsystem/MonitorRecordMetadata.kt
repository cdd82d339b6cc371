/*
 * Carries a record's uuid, size and timestamp without its protobuf payload.
 */
package com.stripe.monitorlogsystem

data class MonitorRecordMetadata(
    val uuid: String,
    val sizeBytes: Long,
    val timestamp: Long
)
