/*
 * Caps and uploads buffered monitoring records kept in an in-memory and an on-disk repository,
 * each holding two record types. For every repository and type pair, processRecords reads the
 * metadata and deletes records from the front of the list until the stored total is within 3 MB.
 * Then, only if the network is up, it picks a leading run of records totalling at most 1 MB,
 * fetches their full data and hands it to the upload handler for that type. Records leave a
 * repository only through pruning or after an upload reports SUCCESS, so a failed batch stays
 * stored for the next pruneAndUploadLogs call.
 */
package com.stripe.monitorlogsystem

import com.stripe.logwriter.LogWriter
import com.stripe.network.IsNetworkAvailableProvider
import com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData

/**
 * The two upload handlers are picked by record type in uploadRecords, and both repositories are
 * handled through the shared MonitorLogRepository interface.
 */
class DefaultMonitorLogDispatcher(
    private val logWriter: LogWriter,
    private val uploadProxySpanPb: MonitorLogUploadHandler<ProxySpanPb>,
    private val uploadObservabilityData: MonitorLogUploadHandler<ObservabilityData>,
    private val onDiskMonitorLogRepository: OnDiskMonitorLogRepository,
    private val inMemoryMonitorLogRepository: InMemoryMonitorLogRepository,
    private val isNetworkAvailableProvider: IsNetworkAvailableProvider,
) : MonitorLogDispatcher {
    companion object {
        private val TAG: String = DefaultMonitorLogDispatcher::class.simpleName.toString()

        // Maximum total size of stored records per type and repository (3 MB)
        private const val STORAGE_LIMIT_BYTES = 3145728L

        // Maximum total size of records sent in one upload (1 MB)
        private const val MAX_UPLOAD_SIZE_BYTES = 1048576L
    }

    // Processes records for the given repository and type
    private suspend fun processRecords(
        monitorLogRepository: MonitorLogRepository,
        recordType: MonitorRecordType,
    ) {
        val allRecordMetadata = monitorLogRepository.getAllRecordMetadata(recordType)
        // An empty repository for this type skips pruning, the network check and the upload
        // entirely.
        if (allRecordMetadata.isEmpty()) {
            logWriter.d(TAG, "No $recordType records found in ${monitorLogRepository.getStorageMedium()} repository; nothing to process.")
            return
        }
        logWriter.d(TAG, "Retrieved ${allRecordMetadata.size} $recordType records from ${monitorLogRepository.getStorageMedium()} repository for processing.")

        // First, ensure total storage size doesn't exceed the limit (immediate cleanup)
        val recordsAfterPruning = pruneRecords(monitorLogRepository, allRecordMetadata, recordType)
        if (recordsAfterPruning.isEmpty()) {
            logWriter.d(TAG, "No $recordType records to upload from ${monitorLogRepository.getStorageMedium()} repository.")
            return
        }

        // Second, check network availability
        if (!isNetworkAvailableProvider.isNetworkAvailable()) {
            // Pruning has already run by this point, so storage stays capped even while offline;
            // only the upload is skipped.
            logWriter.d(TAG, "Network unavailable; skipping $recordType upload from ${monitorLogRepository.getStorageMedium()} repository.")
            return
        }

        // Third, select records to upload that fit within the upload size limit
        val recordsToUpload = selectRecordsToUpload(monitorLogRepository, recordsAfterPruning, recordType)
        if (recordsToUpload.isEmpty()) {
            logWriter.d(TAG, "No $recordType records from ${monitorLogRepository.getStorageMedium()} repository suitable for upload.")
            return
        }

        // Finally, attempt to upload the selected records
        uploadRecords(monitorLogRepository, recordsToUpload, recordType)
    }

    // Prunes records from the repository if the total size exceeds the storage limit
    private fun pruneRecords(
        monitorLogRepository: MonitorLogRepository,
        records: List<MonitorRecordMetadata>,
        recordType: MonitorRecordType,
    ): List<MonitorRecordMetadata> {
        // A positive value is the number of bytes over the 3 MB cap. Sizes are summed as Long so a
        // large total cannot overflow an Int. Example: records totalling 3,645,728 bytes give
        // 500,000 bytes to delete.
        var totalBytesToDelete = records.sumOf { it.sizeBytes.toLong() } - STORAGE_LIMIT_BYTES

        if (totalBytesToDelete <= 0) {
            logWriter.d(TAG, "Total size (${totalBytesToDelete + STORAGE_LIMIT_BYTES} bytes) under limit for $recordType in ${monitorLogRepository.getStorageMedium()} repository. No pruning necessary.")
            return records
        }

        logWriter.w(TAG, "Storage exceeds limit by $totalBytesToDelete bytes. Pruning oldest $recordType records in ${monitorLogRepository.getStorageMedium()} repository.")

        val recordsToDelete = mutableListOf<String>()
        for (record in records) {
            // Records are deleted whole, in the order getAllRecordMetadata returned them, so more
            // than the excess can go. With 500,000 bytes to delete and two records of 300,000
            // bytes, both are deleted (500,000 → 200,000 → -100,000) and the loop then stops.
            if (totalBytesToDelete <= 0) break
            recordsToDelete.add(record.uuid)
            totalBytesToDelete -= record.sizeBytes
        }

        if (recordsToDelete.isNotEmpty()) {
            logWriter.i(TAG, "Deleting ${recordsToDelete.size} $recordType records from ${monitorLogRepository.getStorageMedium()} repository for pruning.")
            monitorLogRepository.deleteRecordsByUuids(recordsToDelete, recordType)
            logWriter.i(TAG, "Pruned ${recordsToDelete.size} $recordType records from ${monitorLogRepository.getStorageMedium()} repository.")
        }

        // The survivors keep their original order, so upload selection starts from the same front
        // of the list that pruning trimmed.
        val deletedIds = recordsToDelete.toHashSet()
        return records.filter { it.uuid !in deletedIds }
    }

    // Selects records to upload based on size limits and returns their full data
    private fun selectRecordsToUpload(
        monitorLogRepository: MonitorLogRepository,
        records: List<MonitorRecordMetadata>,
        recordType: MonitorRecordType,
    ): List<MonitorRecord> {
        val selectedRecords = mutableListOf<MonitorRecordMetadata>()
        var currentSize = 0L
        // Selection stops at the first record that would push the batch past 1,048,576 bytes, and
        // later, smaller records are not tried. Example: sizes of 400,000, 500,000 and 300,000
        // select the first two (900,000), since adding the third would give 1,200,000.
        for (record in records) {
            if (currentSize + record.sizeBytes > MAX_UPLOAD_SIZE_BYTES) {
                logWriter.d(TAG, "Reached upload size limit for $recordType (1 MB) in ${monitorLogRepository.getStorageMedium()} repository.")
                break
            }
            selectedRecords.add(record)
            currentSize += record.sizeBytes
        }

        // This is reached when the very first record alone exceeds 1 MB.
        if (selectedRecords.isEmpty()) {
            logWriter.d(TAG, "No records fit within size limits for $recordType in ${monitorLogRepository.getStorageMedium()} repository.")
            return emptyList()
        }

        val uuidsToFetch = selectedRecords.map { it.uuid }
        logWriter.d(TAG, "Selected ${uuidsToFetch.size} $recordType records from ${monitorLogRepository.getStorageMedium()} repository to upload.")

        // Full records are loaded only here; until now just metadata was read, so pruned or
        // unselected records are never fetched.
        return monitorLogRepository.getRecords(uuidsToFetch, recordType)
    }

    // Uploads the given records and deletes them upon successful upload
    private suspend fun uploadRecords(
        monitorLogRepository: MonitorLogRepository,
        recordsToUpload: List<MonitorRecord>,
        recordType: MonitorRecordType,
    ) {
        // Because this when is an expression with no else, every MonitorRecordType value needs a
        // branch here.
        val uploadResult: MonitorLogUploadResult = when (recordType) {
            MonitorRecordType.OBSERVABILITY_DATA ->
                uploadObservabilityData.uploadData(recordsToUpload)
            MonitorRecordType.PROXY_SPAN_PB ->
                uploadProxySpanPb.uploadData(recordsToUpload)
        }

        when (uploadResult) {
            MonitorLogUploadResult.SUCCESS -> {
                // The uuids come from the fetched records rather than the selected metadata, so
                // only what was passed to the handler is deleted.
                val uuidsToDelete = recordsToUpload.map { it.uuid }
                logWriter.i(TAG, "$recordType upload successful from ${monitorLogRepository.getStorageMedium()} repository. Deleting ${uuidsToDelete.size} records.")
                monitorLogRepository.deleteRecordsByUuids(uuidsToDelete, recordType)
                logWriter.i(TAG, "Deleted ${uuidsToDelete.size} $recordType records from ${monitorLogRepository.getStorageMedium()} repository after successful upload.")
            }
            // Nothing is deleted on failure, so these records remain stored and are processed
            // again on the next run.
            MonitorLogUploadResult.FAILURE -> {
                logWriter.e(TAG, "$recordType upload failed from ${monitorLogRepository.getStorageMedium()} repository (ApplicationError/RpcError).")
            }
        }
    }

    // Public method to trigger the entire pruning and uploading process
    override suspend fun pruneAndUploadLogs() {
        // Process InMemoryMonitorLogRepository
        processRecords(inMemoryMonitorLogRepository, MonitorRecordType.OBSERVABILITY_DATA)
        // Each repository and type pair runs in sequence with its own 3 MB cap, and each suspends
        // until its upload finishes; in-memory records are handled before on-disk ones.
        processRecords(inMemoryMonitorLogRepository, MonitorRecordType.PROXY_SPAN_PB)

        // Process OnDiskMonitorLogRepository
        processRecords(onDiskMonitorLogRepository, MonitorRecordType.OBSERVABILITY_DATA)
        processRecords(onDiskMonitorLogRepository, MonitorRecordType.PROXY_SPAN_PB)
    }
}
