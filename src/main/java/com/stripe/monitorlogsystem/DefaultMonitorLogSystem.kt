/*
 * Records health metrics for the logging pipeline and periodically triggers upload of pending
 * logs. A background loop started at construction asks the dispatcher to prune and upload whenever
 * the feature flag is on. Public callbacks return at once and launch a coroutine that calls a
 * private persist method. Each persist method rechecks the flag and builds a throttling key.
 * Through shouldEmit, the lastEmission map limits each distinct key to one emission per ten
 * minutes. An emission writes a counter event and a trace span to the on-disk repository, both
 * stamped with the same wall-clock time.
 */
package com.stripe.monitorlogsystem

import com.stripe.loggingmodels.Outcome
import com.stripe.proto.model.rest.StatusCode
import com.stripe.time.Clock
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The scope is shared by the upload loop and every callback. Cancelling the scope stops both the
 * periodic uploads and any persistence still in flight.
 */
class DefaultMonitorLogSystem(
    private val coroutineScope: CoroutineScope,
    private val onDiskMonitorLogRepository: OnDiskMonitorLogRepository,
    private val clock: Clock,
    private val monitorLogSystemFeatureFlagRepository: MonitorLogSystemFeatureFlagRepository,
    private val logSystemEventFactory: MonitorLogEventFactory,
    private val uploadIntervalMs: Long,
    logDispatcher: MonitorLogDispatcher,
) : MonitorLogSystem {
    /**
     * Maps each throttling key to the clock.elapsedTimeMillis value of its last emission. It is
     * read and written only by shouldEmit, which every persist method calls from a coroutine on
     * coroutineScope.
     */
    private val lastEmission: MutableMap<MonitorLogEventKey, Long> = mutableMapOf()

    init {
        // Periodically prunes and uploads pending logs while the scope is active
        coroutineScope.launch {
            // The delay comes after each pass, so the first prune-and-upload runs as soon as the
            // coroutine starts. delay is cancellable, so the loop ends when the scope is
            // cancelled.
            while (isActive) {
                // The flag is read on every pass, so turning it on or off takes effect within one
                // uploadIntervalMs without restarting the loop.
                if (monitorLogSystemFeatureFlagRepository.monitorLogSystemEnabled()) {
                    logDispatcher.pruneAndUploadLogs()
                }
                delay(uploadIntervalMs)
            }
        }
    }

    /**
     * Writes a database size metric for the combined size of the main, journal, WAL and shm files,
     * bucketed. The trace also keeps the four raw byte counts.
     */
    private fun persistDatabaseFileSizeEvent(
        loggingFramework: LoggingFramework,
        mainFileBytes: Long,
        journalBytes: Long,
        walBytes: Long,
        shmBytes: Long,
        errorMessage: String?,
    ) {
        if (!monitorLogSystemFeatureFlagRepository.monitorLogSystemEnabled()) return

        // The sum sets the bucket. For example, main 4,000,000 plus journal 0 plus WAL 1,000,000
        // plus shm 32,768 gives 5,032,768 bytes, which is then bucketed. A change to a different
        // bucket produces a new key, so it emits at once even inside the ten-minute window.
        val sizeOnDisk =
            KmpDatabaseFileSizeOnDisk.fromBytes(mainFileBytes + journalBytes + walBytes + shmBytes)
        val monitorLogEventKey =
            MonitorLogEventKey.DatabaseFileSizeKey(
                loggingFramework = loggingFramework,
                sizeOnDisk = sizeOnDisk,
            )

        if (shouldEmit(monitorLogEventKey)) {
            // Wall-clock time stamps the stored records, while throttling and durations use
            // clock.elapsedTimeMillis.
            val now = clock.currentTimeMillis()
            val observabilityData =
                logSystemEventFactory.createDatabaseFileSizeCounterEvent(
                    loggingFramework = loggingFramework,
                    sizeOnDisk = sizeOnDisk,
                    timestamp = now,
                )
            onDiskMonitorLogRepository.insertObservabilityData(
                observabilityData = observabilityData,
                timestamp = now,
            )
            val traceSpan =
                logSystemEventFactory.createDatabaseFileSizeTrace(
                    loggingFramework = loggingFramework,
                    sizeOnDisk = sizeOnDisk,
                    mainFileBytes = mainFileBytes,
                    journalBytes = journalBytes,
                    walBytes = walBytes,
                    shmBytes = shmBytes,
                    timestamp = now,
                    errorMessage = errorMessage,
                )
            onDiskMonitorLogRepository.insertProxySpanPb(traceSpan, now)
        }
    }

    /**
     * DropKey leaves out droppedLogCount. Drops with the same framework, type and reason therefore
     * share one throttle window, whether they were SINGLE, BATCH, ALL or ON_EXCEPTION. Only the
     * first of them in a window is recorded.
     */
    private fun persistDroppedLogEvents(
        loggingFramework: LoggingFramework,
        dropReason: DropReason,
        protobufType: ProtobufType,
        errorMessage: String,
        droppedLogCount: DroppedLogCount,
    ) {
        if (!monitorLogSystemFeatureFlagRepository.monitorLogSystemEnabled()) return

        val monitorLogEventKey =
            MonitorLogEventKey.DropKey(
                loggingFramework = loggingFramework,
                protobufType = protobufType,
                dropReason = dropReason,
            )
        if (shouldEmit(monitorLogEventKey)) {
            val now = clock.currentTimeMillis()
            val observabilityData =
                logSystemEventFactory.createDroppedLogEvent(
                    loggingFramework = loggingFramework,
                    dropReason = dropReason,
                    protobufType = protobufType,
                    droppedLogCount = droppedLogCount,
                    timestamp = now,
                )
            onDiskMonitorLogRepository.insertObservabilityData(
                observabilityData = observabilityData,
                timestamp = now,
            )
            val traceSpan =
                logSystemEventFactory.createDroppedLogTrace(
                    loggingFramework = loggingFramework,
                    dropReason = dropReason,
                    protobufType = protobufType,
                    droppedLogCount = droppedLogCount,
                    timestamp = now,
                    errorMessage = errorMessage,
                )
            onDiskMonitorLogRepository.insertProxySpanPb(traceSpan, now)
        }
    }

    /**
     * The key includes outcome and statusCode, so a new failure code is reported even if another
     * result for the same framework and type was emitted recently.
     */
    private fun persistLogUploadEvent(
        outcome: Outcome,
        pendingLogUpload: PendingMonitorLogUpload,
        errorMessage: String?,
        stackTrace: String?,
        statusCode: StatusCode?,
    ) {
        if (!monitorLogSystemFeatureFlagRepository.monitorLogSystemEnabled()) return

        val monitorLogEventKey =
            MonitorLogEventKey.UploadKey(
                loggingFramework = pendingLogUpload.loggingFramework,
                protobufType = pendingLogUpload.protobufType,
                outcome = outcome,
                statusCode = statusCode,
            )
        if (shouldEmit(monitorLogEventKey)) {
            val now = clock.currentTimeMillis()
            // Both values come from elapsedTimeMillis, the same source onLogUploadStart used for
            // startTimeMs. For example, a start of 5,000 and a completion at 7,500 give 2,500 ms.
            val elapsed = (clock.elapsedTimeMillis() - pendingLogUpload.startTimeMs)
            val observabilityData =
                logSystemEventFactory.createLogUploadEvent(
                    outcome = outcome,
                    pendingLogUpload = pendingLogUpload,
                    elapsedTime = elapsed,
                    timestamp = now,
                    statusCode = statusCode,
                )
            onDiskMonitorLogRepository.insertObservabilityData(observabilityData, now)

            // The trace takes non-null strings, so a missing error message or stack trace is
            // stored as an empty string.
            val traceSpan =
                logSystemEventFactory.createLogUploadTrace(
                    outcome = outcome,
                    pendingLogUpload = pendingLogUpload,
                    elapsedTime = elapsed,
                    timestamp = now,
                    errorMessage = errorMessage ?: "",
                    stackTrace = stackTrace ?: "",
                    statusCode = statusCode,
                )
            onDiskMonitorLogRepository.insertProxySpanPb(traceSpan, now)
        }
    }

    /**
     * Reports the storage used by one protobuf type under one logging framework, bucketed by size.
     */
    private fun persistSizOnDiskEvent(
        loggingFramework: LoggingFramework,
        protobufType: ProtobufType,
        sizeOnDiskInBytes: Long,
    ) {
        if (!monitorLogSystemFeatureFlagRepository.monitorLogSystemEnabled()) return

        // Different frameworks use different bucket schemes: SQLITE_KMP and TAPE share
        // KmpSizeOnDisk, and SQLITE_IOS uses LegacyIosSizeOnDisk. Because the when has no else,
        // adding a framework requires a branch here.
        val sizeOnDisk: SizeOnDisk = when (loggingFramework) {
            LoggingFramework.SQLITE_KMP,
            LoggingFramework.TAPE,
            -> KmpSizeOnDisk.fromBytes(sizeOnDiskInBytes)

            LoggingFramework.SQLITE_IOS -> LegacyIosSizeOnDisk.fromBytes(sizeOnDiskInBytes)
        }
        val monitorLogEventKey = MonitorLogEventKey.SizeOnDiskKey(
            loggingFramework = loggingFramework,
            protobufType = protobufType,
            sizeOnDisk = sizeOnDisk,
        )

        if (shouldEmit(monitorLogEventKey)) {
            val now = clock.currentTimeMillis()
            val observabilityData = logSystemEventFactory.createDiskUsageCounterEvent(
                loggingFramework = loggingFramework,
                protobufType = protobufType,
                sizeOnDiskBucket = sizeOnDisk,
                timestamp = now,
            )
            onDiskMonitorLogRepository.insertObservabilityData(observabilityData, now)

            val traceSpan = logSystemEventFactory.createDiskUsageTrace(
                loggingFramework = loggingFramework,
                protobufType = protobufType,
                sizeOnDiskBucket = sizeOnDisk,
                sizeOnDiskInBytes = sizeOnDiskInBytes,
                timestamp = now,
            )
            onDiskMonitorLogRepository.insertProxySpanPb(traceSpan, now)
        }
    }

    /**
     * Returns true and records the current elapsed time when the key has never emitted or at least
     * ten minutes have passed. Otherwise it returns false without changing the map. For example,
     * with a last emission at 1,000, a call at 300,000 has a gap of 299,000, which is under
     * 600,000, so it is refused. A call at 601,000 has a gap of exactly 600,000 and is allowed.
     */
    private fun shouldEmit(monitorLogEventKey: MonitorLogEventKey): Boolean {
        val elapsed = clock.elapsedTimeMillis()

        val lastEmittedTime = lastEmission[monitorLogEventKey]
        return if (lastEmittedTime == null ||
            elapsed - lastEmittedTime >=
            MIN_INTERVAL_BETWEEN_DUPLICATE_EMISSIONS.inWholeMilliseconds
        ) {
            // The time is stored only when emitting. Refused calls therefore do not extend the
            // window, and emissions recur at most every ten minutes under a steady stream.
            lastEmission[monitorLogEventKey] = elapsed
            true
        } else {
            false
        }
    }

    /**
     * This and the three drop callbacks below differ only in the DroppedLogCount they pass. All of
     * them persist asynchronously and return immediately.
     */
    override fun onDroppedAllLogs(
        loggingFramework: LoggingFramework,
        dropReason: DropReason,
        protobufType: ProtobufType,
        errorMessage: String,
    ) {
        coroutineScope.launch {
            persistDroppedLogEvents(
                loggingFramework = loggingFramework,
                dropReason = dropReason,
                protobufType = protobufType,
                errorMessage = errorMessage,
                droppedLogCount = DroppedLogCount.ALL,
            )
        }
    }

    override fun onDroppedLog(
        loggingFramework: LoggingFramework,
        dropReason: DropReason,
        protobufType: ProtobufType,
        errorMessage: String,
    ) {
        coroutineScope.launch {
            persistDroppedLogEvents(
                loggingFramework = loggingFramework,
                dropReason = dropReason,
                protobufType = protobufType,
                errorMessage = errorMessage,
                droppedLogCount = DroppedLogCount.SINGLE,
            )
        }
    }

    override fun onDroppedLogBatch(
        loggingFramework: LoggingFramework,
        dropReason: DropReason,
        protobufType: ProtobufType,
        errorMessage: String,
    ) {
        coroutineScope.launch {
            persistDroppedLogEvents(
                loggingFramework = loggingFramework,
                dropReason = dropReason,
                protobufType = protobufType,
                errorMessage = errorMessage,
                droppedLogCount = DroppedLogCount.BATCH,
            )
        }
    }

    override fun onException(
        loggingFramework: LoggingFramework,
        dropReason: DropReason,
        protobufType: ProtobufType,
        errorMessage: String,
    ) {
        coroutineScope.launch {
            persistDroppedLogEvents(
                loggingFramework = loggingFramework,
                dropReason = dropReason,
                protobufType = protobufType,
                errorMessage = errorMessage,
                droppedLogCount = DroppedLogCount.ON_EXCEPTION,
            )
        }
    }

    /**
     * Completes a measurement begun by onLogUploadStart. The caller must pass back the
     * PendingMonitorLogUpload it received so that the elapsed time can be computed.
     */
    override fun onLogUploadComplete(
        outcome: Outcome,
        pendingLogUpload: PendingMonitorLogUpload,
        errorMessage: String?,
        stackTrace: String?,
        statusCode: StatusCode?,
    ) {
        coroutineScope.launch {
            persistLogUploadEvent(
                outcome = outcome,
                pendingLogUpload = pendingLogUpload,
                errorMessage = errorMessage,
                stackTrace = stackTrace,
                statusCode = statusCode,
            )
        }
    }

    /**
     * Runs synchronously and ignores the feature flag. It only captures the start time, and any
     * recording happens later in onLogUploadComplete.
     */
    override fun onLogUploadStart(
        loggingFramework: LoggingFramework,
        protobufType: ProtobufType,
        batchedLogRpcEndpoint: BatchedLogRpcEndpoint,
        batchedLogUploadSize: BatchedLogUploadSize,
    ): PendingMonitorLogUpload {
        return PendingMonitorLogUpload(
            loggingFramework = loggingFramework,
            protobufType = protobufType,
            batchedLogRpcEndpoint = batchedLogRpcEndpoint,
            batchedLogUploadSize = batchedLogUploadSize,
            startTimeMs = clock.elapsedTimeMillis(),
        )
    }

    /**
     * Byte counts are captured by value and summed later inside the launched coroutine.
     */
    override fun reportDatabaseFileSize(
        loggingFramework: LoggingFramework,
        mainFileBytes: Long,
        journalBytes: Long,
        walBytes: Long,
        shmBytes: Long,
        errorMessage: String?,
    ) {
        coroutineScope.launch {
            persistDatabaseFileSizeEvent(
                loggingFramework = loggingFramework,
                mainFileBytes = mainFileBytes,
                journalBytes = journalBytes,
                walBytes = walBytes,
                shmBytes = shmBytes,
                errorMessage = errorMessage,
            )
        }
    }

    /**
     * Persistence runs on coroutineScope, so the feature flag and throttle state are evaluated
     * when the coroutine runs rather than at call time.
     */
    override fun reportSizeOnDisk(
        loggingFramework: LoggingFramework,
        protobufType: ProtobufType,
        sizeOnDiskInBytes: Long,
    ) {
        coroutineScope.launch {
            persistSizOnDiskEvent(loggingFramework, protobufType, sizeOnDiskInBytes)
        }
    }

    companion object {
        /**
         * Applies per distinct MonitorLogEventKey, not globally. Different frameworks, types or
         * buckets each have their own window.
         */
        private val MIN_INTERVAL_BETWEEN_DUPLICATE_EMISSIONS: Duration = 10.toDuration(DurationUnit.MINUTES)
    }
}
