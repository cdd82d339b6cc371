/*
 * Stores log records for a BatchDispatcher in one file of length-prefixed, Wire-encoded entries
 * and hands them back oldest first. collect queues the encoding and append on a single-thread
 * executor. peek, remove, prune and error handling switch to that same thread, so every file read
 * and write and the peekedEntries count happen in one order. BatchDispatcher calls pruneIfNeeded,
 * then peek, then remove or handleExceptionOnBatch. remove depends on that order, since it drops
 * only as many head entries as the last peek read.
 */
package com.stripe.batchdispatcher.collectors

import com.stripe.batchdispatcher.Collector
import com.stripe.loggingmodels.LoggerExceptionListener
import com.stripe.logwriter.LogWriter
import com.stripe.monitorlogsystem.DropReason
import com.stripe.monitorlogsystem.LoggingFramework
import com.stripe.monitorlogsystem.MonitorLogSystem
import com.stripe.monitorlogsystem.ProtobufType
import dagger.Lazy
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.EOFException
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Executors

/**
 * A [Collector] that keeps its records in one queue file, oldest first: each entry is its length
 * (4 bytes) and the record's encoded bytes. All file work runs on the collector's own thread.
 *
 * @param eventsFile the queue file, resolved when first used
 */
class QueueFileCollector<T : Any>(
    private val serializer: QueueFileProtoSerializer<T>,
    private val eventsFile: Lazy<File>,
    private val loggerExceptionListener: LoggerExceptionListener,
    private val logWriter: LogWriter,
    private val monitorLogSystem: MonitorLogSystem,
    private val protobufType: ProtobufType,
) : Collector<T> {
    /**
     * One thread does all file work, so appends, reads and rewrites never overlap.
     */
    private val executor = Executors.newSingleThreadExecutor(CollectorThreadFactory())
    private val dispatcher = executor.asCoroutineDispatcher()

    /** How many entries the last [peek] read; [remove] takes that many off the head. */
    private var peekedEntries = 0

    override fun init(collectorConfiguration: CollectorConfiguration) {
        // Queued ahead of any record collected later, so the folder exists before the first
        // append.
        executor.execute { guarded { eventsFile.get().parentFile?.mkdirs() } }
    }

    override fun collect(collectorConfiguration: CollectorConfiguration, record: T) {
        executor.execute { guarded { append(collectorConfiguration, serializer.toBytes(record)) } }
    }

    override fun collect(collectorConfiguration: CollectorConfiguration, recordSupplier: suspend () -> Result<T>) {
        executor.execute {
            guarded {
                // runBlocking holds the collector thread until the supplier returns, so later file
                // tasks wait too; a failed Result writes nothing.
                runBlocking { recordSupplier() }
                    .onSuccess { append(collectorConfiguration, serializer.toBytes(it)) }
                    .onFailure {
                        monitorLogSystem.onDroppedLog(
                            LoggingFramework.TAPE,
                            DropReason.RECORD_SUPPLIER_FAILURE,
                            protobufType,
                            "${it::class.simpleName} - ${it.stackTraceToString()}",
                        )
                    }
            }
        }
    }

    override suspend fun peek(collectorConfiguration: CollectorConfiguration): List<T> =
        withContext(dispatcher) {
            monitorLogSystem.reportSizeOnDisk(LoggingFramework.TAPE, protobufType, eventsFile.get().length())
            var batchBytes = 0L
            // Adds entries while the running payload total stays within maxBatchBytes, with the
            // 4-byte headers not counted. With a 1000-byte limit and entries of 400, 500 and 200
            // bytes, the totals 400 and 900 pass and 1100 stops, so two entries go out; a first
            // entry over the limit gives an empty batch.
            val batch = readEntries().takeWhile { entry ->
                batchBytes += entry.size
                batchBytes <= collectorConfiguration.maxBatchBytes
            }
            // Counts every entry read, including ones that fail to decode and are filtered out
            // next, so remove drops those too.
            peekedEntries = batch.size
            batch.map { serializer.from(it) }.filter { it != serializer.defaultInstance }
        }

    override suspend fun remove(batch: List<T>, collectorConfiguration: CollectorConfiguration) {
        withContext(dispatcher) {
            // Appends made since peek went to the tail, so dropping peekedEntries from the head
            // removes the peeked entries; the reset keeps a second remove from dropping more.
            rewrite(readEntries().drop(peekedEntries))
            peekedEntries = 0
        }
    }

    override suspend fun handleExceptionOnBatch(
        throwable: Throwable,
        batch: List<T>,
        collectorConfiguration: CollectorConfiguration,
    ) {
        val reason = "${throwable::class.simpleName} - ${throwable.stackTraceToString()}"
        when (throwable) {
            is OutOfMemoryError -> withContext(dispatcher) {
                monitorLogSystem.onDroppedAllLogs(LoggingFramework.TAPE, DropReason.OUT_OF_MEMORY, protobufType, reason)
                eventsFile.get().delete()
                peekedEntries = 0
            }
            else -> {
                val dropReason = if (throwable is Exception) DropReason.GENERIC_EXCEPTION else DropReason.GENERIC_ERROR
                monitorLogSystem.onDroppedLogBatch(LoggingFramework.TAPE, dropReason, protobufType, reason)
                // Any other throwable drops only the peeked batch, after reporting it as an
                // exception drop or an error drop.
                remove(batch, collectorConfiguration)
            }
        }
    }

    /** Drops the oldest entries until the file is back within [CollectorConfiguration.pruneFileBytes]. */
    override suspend fun pruneIfNeeded(collectorConfiguration: CollectorConfiguration) {
        withContext(dispatcher) {
            val entries = readEntries()
            // Measured after readEntries, which deletes a file that doesn't read back, so a
            // corrupt file leaves nothing to prune.
            var excess = eventsFile.get().length() - collectorConfiguration.pruneFileBytes
            if (excess <= 0) return@withContext
            // Takes entries while bytes are still owed, each counting its 4-byte header, and
            // includes the entry that crosses zero. With 300 bytes over and payloads of 96, 146
            // and 200, the excess goes 300, 200, 50, then -154, so three entries go.
            val pruned = entries.takeWhile { entry -> (excess > 0).also { excess -= ENTRY_HEADER_BYTES + entry.size } }
            val message = "Deleting ${pruned.size} $protobufType records for size-based pruning."
            logWriter.i(TAG, message)
            monitorLogSystem.onDroppedLogBatch(LoggingFramework.TAPE, DropReason.PRUNED_FOR_SIZE, protobufType, message)
            rewrite(entries.drop(pruned.size))
            peekedEntries = 0
        }
    }

    private fun append(collectorConfiguration: CollectorConfiguration, bytes: ByteArray) {
        val file = eventsFile.get()
        // The single-record limit is checked first. The file limit then counts the header: with
        // 990 bytes on file, a 1000-byte limit and an 8-byte record, 990 + 4 + 8 = 1002, so the
        // record is dropped.
        val dropReason = when {
            bytes.size > collectorConfiguration.maxEntryBytes -> DropReason.MAX_ENTRY_SIZE_EXCEEDED
            file.length() + ENTRY_HEADER_BYTES + bytes.size > collectorConfiguration.maxFileBytes ->
                DropReason.MAX_FILE_SIZE_EXCEEDED
            else -> null
        }
        if (dropReason != null) {
            val message = "Dropping entry of type $protobufType of ${bytes.size} bytes: $dropReason"
            logWriter.w(TAG, message)
            monitorLogSystem.onDroppedLog(LoggingFramework.TAPE, dropReason, protobufType, message)
            return
        }
        DataOutputStream(FileOutputStream(file, true).buffered()).use {
            it.writeInt(bytes.size)
            it.write(bytes)
        }
    }

    /** The file's entries, oldest first; a file that doesn't read back is reported and emptied. */
    private fun readEntries(): List<ByteArray> {
        val file = eventsFile.get()
        if (!file.exists()) return emptyList()
        return try {
            DataInputStream(file.inputStream().buffered()).use { input ->
                generateSequence {
                    val size = try {
                        input.readInt()
                    } catch (e: EOFException) {
                        return@generateSequence null
                    }
                    // A negative length, or one longer than the whole file, marks the file corrupt
                    // before anything is allocated.
                    require(size in 0..file.length()) { "bad entry length $size" }
                    // A file cut short mid-entry throws here and is handled as corrupt below.
                    ByteArray(size).also { input.readFully(it) }
                }.toList()
            }
        } catch (e: Exception) {
            monitorLogSystem.onDroppedAllLogs(
                LoggingFramework.TAPE,
                DropReason.CORRUPT_FILE,
                protobufType,
                "${e::class.simpleName} - ${e.message}",
            )
            file.delete()
            emptyList()
        }
    }

    private fun rewrite(entries: List<ByteArray>) {
        // Truncates the file and writes the kept entries in order; an empty list leaves an empty
        // file.
        DataOutputStream(FileOutputStream(eventsFile.get(), false).buffered()).use { output ->
            entries.forEach {
                output.writeInt(it.size)
                output.write(it)
            }
        }
    }

    private inline fun guarded(block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            logWriter.e(TAG, "Queue file operation failed", e)
            loggerExceptionListener.onException(e)
        }
    }

    companion object {
        private const val TAG = "QueueFileCollector"
        /**
         * The length prefix that writeInt puts before each entry.
         */
        private const val ENTRY_HEADER_BYTES = 4

        /** The collector's own thread: a daemon, so pending writes never keep the process alive. */
        fun createThread(runnable: Runnable): Thread =
            Thread(runnable, TAG).apply { isDaemon = true }
    }
}
