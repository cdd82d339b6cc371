package com.stripe.monitorlogsystem

/**
 * Prunes the MonitorLogSystem stores to their limits and uploads what is left.
 */
interface MonitorLogDispatcher {
    suspend fun pruneAndUploadLogs()
}

/**
 * Uploads a batch of stored records of one type.
 */
interface MonitorLogUploadHandler<T> {
    suspend fun uploadData(records: List<MonitorRecord>): MonitorLogUploadResult
}

/**
 * Tells whether MonitorLogSystem records anything.
 */
interface MonitorLogSystemFeatureFlagRepository {
    fun monitorLogSystemEnabled(): Boolean
}
