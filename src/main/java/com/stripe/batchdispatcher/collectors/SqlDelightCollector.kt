package com.stripe.batchdispatcher.collectors

import com.stripe.batchdispatcher.Collector
import com.stripe.batchdispatcher.SqliteFeatureFlagRepository
import com.stripe.batchdispatcher.SqliteFeatureFlagState
import com.stripe.batchdispatcher.repository.LogRecord
import com.stripe.batchdispatcher.repository.LogRepository
import com.stripe.loggingmodels.DecodeResult
import com.stripe.logwriter.LogWriter
import com.stripe.monitorlogsystem.DropReason
import com.stripe.monitorlogsystem.LoggingFramework
import com.stripe.monitorlogsystem.MonitorLogSystem
import com.stripe.time.Clock
import com.stripe.uuid.UuidGenerator
import com.stripe.uuid.UuidPrefix

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A generic [Collector] implementation that uses a [LogRepository] and a [LogProcessor].
 *
 * @param monitorLogSystem The system that is notified about dropped logs and storage sizes.
 * @param logRepository The repository for database operations.
 * @param logProcessor The processor for handling log-specific logic like encoding.
 * @param uuidGenerator A generator for log event UUIDs.
 * @param logWriter A writer for logging.
 * @param coroutineScope The scope for launching coroutines.
 * @param clock A clock for time-based operations.
 * @param featureFlagRepository The source of the age-based pruning kill switch.
 */
public class SqlDelightCollector<T>(
    private val monitorLogSystem: MonitorLogSystem,
    private val logRepository: LogRepository,
    private val logProcessor: LogProcessor<T>,
    private val uuidGenerator: UuidGenerator,
    private val logWriter: LogWriter,
    private val coroutineScope: CoroutineScope,
    private val clock: Clock,
    private val featureFlagRepository: SqliteFeatureFlagRepository,
) : Collector<T> {
    /**
     * Cached total size in bytes of the stored records of this collector's record type.
     * It is increased on each accepted write and refreshed from the repository after removals.
     */
    private var cachedTotalBytes: Long = 0

    /** This collector stores through SQLDelight, so its reports name the KMP SQLite framework. */
    private val loggingFramework = LoggingFramework.SQLITE_KMP

    /**
     * The read runs asynchronously. Until it finishes, cachedTotalBytes stays 0, and any size
     * check in persistRecord uses that value.
     */
    override fun init(collectorConfiguration: CollectorConfiguration) {
        coroutineScope.launch {
            cachedTotalBytes = logRepository.getTotalBytes(logProcessor.recordType, collectorConfiguration.maxFileBytes)
        }
    }

    /**
     * Collects a log record and persists it on the collector's coroutine scope.
     *
     * @param collectorConfiguration Configuration for the collector.
     * @param record The log record to collect.
     */
    override fun collect(collectorConfiguration: CollectorConfiguration, record: T) {
        coroutineScope.launch {
            persistRecord(collectorConfiguration, record)
        }
    }

    /**
     * Collects a log event by executing a supplier function. The event is only stored
     * if the supplier returns a successful result.
     *
     * The caller should return a failure result for the event if any exceptions occur.
     * This collector will catch that failure and log it.
     *
     * @param collectorConfiguration Configuration for the collector.
     * @param recordSupplier A suspend function that returns a [Result] containing the log event.
     */
    override fun collect(
        collectorConfiguration: CollectorConfiguration,
        recordSupplier: suspend () -> Result<T>
    ) {
        coroutineScope.launch {
            val recordResult = recordSupplier()

            recordResult
                .onSuccess { record ->
                    persistRecord(collectorConfiguration, record)
                }
                .onFailure { exception ->
                    logWriter.e(
                        TAG,
                        "dropping entry of type ${logProcessor.recordType} " +
                            "because the supplier returned a failure:",
                        exception
                    )
                    monitorLogSystem.onDroppedLog(
                        loggingFramework = LoggingFramework.SQLITE_KMP,
                        dropReason = DropReason.RECORD_SUPPLIER_FAILURE,
                        protobufType = logProcessor.protobufType,
                        reason = "${exception::class.simpleName} - ${exception.stackTraceToString()}"
                    )
                }
        }
    }

    /**
     * @param record A representation of a log entry in general.
     */
    private fun persistRecord(
        collectorConfiguration: CollectorConfiguration,
        record: T
    ) {
        // The same UUID is stamped into the record and stored as the row key. remove() later reads
        // UUIDs back out of decoded records, so the two must match for deletion to find the row.
        val uuid = uuidGenerator.generate(UuidPrefix.LOG_EVENT)

        // The copy comes before encoding and timestamp extraction, so the stored bytes carry the
        // UUID and framework tag.
        val processedRecord = logProcessor.copyWithUuidAndLoggingFrameworkTag(uuid, record)
        val eventTimestamp = logProcessor.getEventTimestamp(processedRecord)
        val encodedRecord = logProcessor.encode(processedRecord)

        // Encoded size plus a fixed allowance of 160 bytes per record.
        val sizeBytes = 160L + encodedRecord.size
        // The check is strict and includes the 160-byte allowance. With maxEntryBytes of 1000, an
        // 840-byte encoding (1000) is kept and an 841-byte one (1001) is dropped.
        if (sizeBytes > collectorConfiguration.maxEntryBytes) {
            val message = "Dropping entry of type ${logProcessor.recordType}. " +
                "$sizeBytes bytes is beyond max entry size of ${collectorConfiguration.maxEntryBytes} bytes."
            logWriter.w(TAG, message)
            monitorLogSystem.onDroppedLog(
                loggingFramework = loggingFramework,
                dropReason = DropReason.MAX_ENTRY_SIZE_EXCEEDED,
                protobufType = logProcessor.protobufType,
                reason = message
            )
            return
        }

        val proposedTotalSize = cachedTotalBytes + sizeBytes

        // Equality is allowed. With a cache of 9,500, a 500-byte record reaching exactly
        // maxFileBytes of 10,000 is kept. A dropped record leaves the cache unchanged.
        if (proposedTotalSize > collectorConfiguration.maxFileBytes) {
            val message = "Dropping entry of type ${logProcessor.recordType} of size $sizeBytes. " +
                "$proposedTotalSize bytes is beyond max file size of ${collectorConfiguration.maxFileBytes} bytes."
            logWriter.w(TAG, message)
            monitorLogSystem.onDroppedLog(
                loggingFramework = loggingFramework,
                dropReason = DropReason.MAX_FILE_SIZE_EXCEEDED,
                protobufType = logProcessor.protobufType,
                reason = message
            )
            return
        }

        // The record is counted before insertRecord runs. This running total stands only until the
        // next getTotalBytes refresh replaces it.
        cachedTotalBytes = proposedTotalSize

        val logRecord = LogRecord(
            uuid = uuid,
            protobufData = encodedRecord,
            timestamp = eventTimestamp,
            sizeBytes = sizeBytes
        )

        logRepository.insertRecord(logRecord, logProcessor.recordType)
    }

    /**
     * Refreshes the cached total size from the repository.
     *
     * @param collectorConfiguration used to get maxFileBytes
     */
    private fun updateCachedTotalBytes(collectorConfiguration: CollectorConfiguration) {
        cachedTotalBytes = logRepository.getTotalBytes(
            logProcessor.recordType,
            collectorConfiguration.maxFileBytes
        )
    }

    /**
     * Reports a failed batch to the monitoring system. On an [OutOfMemoryError] all records
     * of this type are deleted; otherwise only the records of the batch are removed.
     *
     * @param throwable The failure raised while handling the batch.
     * @param batch The records of the failed batch.
     * @param collectorConfiguration Configuration for the collector.
     */
    override suspend fun handleExceptionOnBatch(
        throwable: Throwable,
        batch: List<T>,
        collectorConfiguration: CollectorConfiguration
    ) {
        // Repository work runs in the same coroutine context that collect() and init() launch
        // their writes into.
        withContext(coroutineScope.coroutineContext) {
            val protobufType = logProcessor.protobufType
            // OutOfMemoryError clears every record of this type. Any other Exception, including
            // runtime ones, or any other Throwable removes only this batch, differing only in the
            // reported drop reason.
            when (throwable) {
                is OutOfMemoryError -> {
                    monitorLogSystem.onDroppedAllLogs(
                        loggingFramework = loggingFramework,
                        dropReason = DropReason.OUT_OF_MEMORY,
                        protobufType = protobufType,
                        reason = "${throwable::class.simpleName} - ${throwable.stackTraceToString()}"
                    )

                    logRepository.deleteAllRecords(logProcessor.recordType)
                    // The refresh follows deletion so the cache reflects the emptied store rather
                    // than the old running total.
                    updateCachedTotalBytes(collectorConfiguration)
                }
                is java.lang.Exception -> {
                    monitorLogSystem.onDroppedLogBatch(
                        loggingFramework = loggingFramework,
                        dropReason = DropReason.GENERIC_EXCEPTION,
                        protobufType = protobufType,
                        reason = "${throwable::class.simpleName} - ${throwable.stackTraceToString()}"
                    )
                    remove(batch, collectorConfiguration)
                }
                else -> {
                    monitorLogSystem.onDroppedLogBatch(
                        loggingFramework = loggingFramework,
                        dropReason = DropReason.GENERIC_ERROR,
                        protobufType = protobufType,
                        reason = "${throwable::class.simpleName} - ${throwable.stackTraceToString()}"
                    )
                    remove(batch, collectorConfiguration)
                }
            }
        }
    }

    /**
     * Retrieves the oldest records that fit into one batch for upload. Records that
     * fail to decode are reported and skipped.
     *
     * @param collectorConfiguration Configuration for the collector.
     * @return The decoded records, ready for upload.
     */
    override suspend fun peek(collectorConfiguration: CollectorConfiguration): List<T> {
        return withContext(coroutineScope.coroutineContext) {
            // This reports the cached total as it stands, before any refresh in this call.
            monitorLogSystem.reportSizeOnDisk(
                loggingFramework = loggingFramework,
                protobufType = logProcessor.protobufType,
                sizeOnDisk = cachedTotalBytes
            )

            val dbFileSize = logRepository.getDatabaseFileSize()
            monitorLogSystem.reportDatabaseFileSize(
                loggingFramework = loggingFramework,
                databaseMainFileBytes = dbFileSize.mainFileBytes,
                databaseJournalBytes = dbFileSize.journalBytes,
                databaseWalBytes = dbFileSize.walBytes,
                databaseShmBytes = dbFileSize.shmBytes,
                errorMessage = dbFileSize.errorMessage
            )

            val recordType = logProcessor.recordType
            // At most 5000 oldest rows are examined per call, whatever maxBatchBytes allows.
            val batchSize = 5000L
            val allRecords = logRepository.getOldestRecordMetadata(recordType, batchSize)

            val selectedUuids = mutableListOf<String>()
            var currentBatchSize = 0L
            for (metadata in allRecords) {
                // Selection stops at the first record that does not fit instead of skipping ahead,
                // so a batch is always a contiguous run of the oldest records. With maxBatchBytes
                // of 1000 and sizes 400, 500, 200, only the first two (900) are taken. If the
                // oldest record alone exceeds maxBatchBytes, nothing is selected.
                if (currentBatchSize + metadata.sizeBytes > collectorConfiguration.maxBatchBytes) {
                    break
                }
                selectedUuids.add(metadata.uuid)
                currentBatchSize += metadata.sizeBytes
            }

            // An empty selection is used as a point to resync the cached total with the
            // repository.
            if (selectedUuids.isEmpty()) {
                updateCachedTotalBytes(collectorConfiguration)
                return@withContext emptyList()
            }

            logWriter.d(TAG, "Selected ${selectedUuids.size} $recordType records to upload.")
            // Rows that fail to decode are reported and left out, so the result can be shorter
            // than selectedUuids. This method deletes nothing.
            logRepository.getRecords(selectedUuids, recordType).mapNotNull { logRecord ->
                when (val result = logProcessor.decode(logRecord.protobufData)) {
                    is DecodeResult.Failure -> {
                        val exception = result.ioException
                        logWriter.e(TAG, "Failed to decode ${logProcessor.recordType} record", exception)
                        monitorLogSystem.onDroppedLog(
                            loggingFramework = loggingFramework,
                            dropReason = DropReason.EXCEPTION_WHILE_DECODING_PROTO,
                            protobufType = logProcessor.protobufType,
                            reason = "${exception::class.simpleName} - ${exception.stackTraceToString()}"
                        )
                        null
                    }
                    is DecodeResult.Success -> result.bytes
                }
            }
        }
    }

    /**
     * Deletes the records of the batch from the repository and refreshes the cached total size.
     *
     * @param batch The list of records to be removed.
     * @param collectorConfiguration Configuration for the collector.
     */
    override suspend fun remove(batch: List<T>, collectorConfiguration: CollectorConfiguration) {
        withContext(coroutineScope.coroutineContext) {
            val recordType = logProcessor.recordType
            // UUIDs come from the decoded records, which carry the UUID stamped in persistRecord.
            val uuidsToRemove = logProcessor.getUuidsFromList(batch)
            logWriter.d(TAG, "Deleting ${uuidsToRemove.size} $recordType records.")
            logRepository.deleteRecordsByUuids(uuidsToRemove, recordType)
            updateCachedTotalBytes(collectorConfiguration)
        }
    }

    /**
     * Prunes old log records to keep storage size under control. It prunes records based
     * on two criteria:
     * 1. Pruning down to `pruneFileBytes` when the total size exceeds it.
     * 2. Deleting records older than `maxLogAgeDays`, unless the age-based pruning kill switch is enabled.
     *
     * @param collectorConfiguration Configuration for the collector.
     */
    public override suspend fun pruneIfNeeded(collectorConfiguration: CollectorConfiguration) {
        withContext(coroutineScope.coroutineContext) {
            val recordType = logProcessor.recordType

            // The decision is based on the repository's total, not the running estimate built up
            // by persistRecord.
            updateCachedTotalBytes(collectorConfiguration)
            val needsSizePruning = cachedTotalBytes > collectorConfiguration.pruneFileBytes
            val isKillSwitchActive =
                featureFlagRepository.logAgeExpiryKillSwitchEnabled() == SqliteFeatureFlagState.Enabled

            // The method returns early only when both passes would do nothing: the size is within
            // the limit and age pruning is switched off.
            if (!needsSizePruning && isKillSwitchActive) {
                logWriter.d(
                    TAG,
                    "Total size ($cachedTotalBytes bytes) under limit for $recordType. " +
                        "Age-based pruning kill switch is active. No pruning necessary."
                )
                return@withContext
            }

            val batchSize = 5000L
            // Both passes work only on these 5000 oldest rows, so one call can leave records
            // beyond them untouched.
            val allRecords = logRepository.getOldestRecordMetadata(recordType, batchSize)
            val filesToPrune = mutableListOf<String>()

            if (needsSizePruning) {
                // Oldest records are deleted until the removed bytes cover the excess, which can
                // overshoot by part of the last record. With a total of 12,000 and pruneFileBytes
                // of 10,000, the excess is 2,000; sizes 1,500 and 800 both go, removing 2,300.
                var remainingBytesToPrune = cachedTotalBytes - collectorConfiguration.pruneFileBytes

                for (metadata in allRecords) {
                    if (remainingBytesToPrune <= 0) break
                    filesToPrune.add(metadata.uuid)
                    remainingBytesToPrune -= metadata.sizeBytes
                }

                if (filesToPrune.isNotEmpty()) {
                    // Report the deleted records to the monitoring system.
                    val protobufType = logProcessor.protobufType
                    val message = "Deleting ${filesToPrune.size} $recordType records for size-based pruning."
                    logWriter.i(TAG, message)
                    logRepository.deleteRecordsByUuids(filesToPrune, recordType)
                    updateCachedTotalBytes(collectorConfiguration)
                    monitorLogSystem.onDroppedLogBatch(
                        loggingFramework = LoggingFramework.SQLITE_KMP,
                        dropReason = DropReason.PRUNED_FOR_SIZE,
                        protobufType = protobufType,
                        reason = message,
                    )
                }
            }

            // Age-based pruning skips records already deleted by the size-based pass.
            if (!isKillSwitchActive) {
                val maxLogAgeDays = collectorConfiguration.maxLogAgeDays
                val currentTime = clock.currentTimeMillis()
                // With maxLogAgeDays of 7, the cutoff is 604,800,000 ms before now. Only records
                // strictly older than that are stale.
                val cutoffMillis = currentTime -
                    maxLogAgeDays.toDuration(DurationUnit.DAYS).inWholeMilliseconds

                // Staleness is judged only within the rows fetched above.
                val staleFiles = allRecords
                    .filter { it.timestamp < cutoffMillis }
                    .filterNot { it.uuid in filesToPrune } // Avoid double listing
                    .map { it.uuid }

                if (staleFiles.isNotEmpty()) {
                    // Report the deleted records to the monitoring system.
                    val protobufType = logProcessor.protobufType
                    val message = "Deleting ${staleFiles.size} $recordType records older than " +
                        "$maxLogAgeDays days."
                    logWriter.i(TAG, message)
                    logRepository.deleteRecordsByUuids(staleFiles, recordType)
                    updateCachedTotalBytes(collectorConfiguration)
                    monitorLogSystem.onDroppedLogBatch(
                        loggingFramework = LoggingFramework.SQLITE_KMP,
                        dropReason = DropReason.PRUNED_FOR_AGE,
                        protobufType = protobufType,
                        reason = message
                    )
                }
            }
        }
    }

    private companion object {
        const val TAG = "SqlDelightCollector"
    }
}
