package com.stripe.batchdispatcher.collectors

/**
 * The limits a collector keeps: per batch, per entry, per store, and the age of records.
 */
interface CollectorConfiguration {
    val maxBatchBytes: Long
    val maxEntryBytes: Long
    val maxFileBytes: Long
    val pruneFileBytes: Long
    val maxLogAgeDays: Int
}
