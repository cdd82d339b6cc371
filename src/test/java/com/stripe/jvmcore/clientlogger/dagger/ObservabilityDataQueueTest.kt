/*
 * Checks the observability data collector from ObservabilityDataModule against a small
 * CollectorConfiguration, with a proxy MonitorLogSystem that records every call carrying a
 * DropReason as method name and reason. The queue file in the temporary folder outlives each
 * collector, so a second collector reads what the first wrote. The error handler rethrows, so a
 * failure the collector does not turn into a drop fails the test.
 */
package com.stripe.jvmcore.clientlogger.dagger

import com.stripe.batchdispatcher.collectors.CollectorConfiguration
import com.stripe.logwriter.LogWriter
import com.stripe.monitorlogsystem.DropReason
import com.stripe.monitorlogsystem.MonitorLogSystem
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData
import dagger.Lazy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.File
import java.lang.reflect.Proxy

/**
 * The observability data collector the module provides keeps records in its queue file, oldest
 * first, across collectors; batches are taken off once uploaded; limits and a broken file are
 * reported to the monitor.
 */
class ObservabilityDataQueueTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val drops = mutableListOf<Pair<String, DropReason>>()
    /**
     * For any monitor method whose second argument is a DropReason, records the method name and
     * that reason; every call returns Unit.
     */
    private val monitor = Proxy.newProxyInstance(
        MonitorLogSystem::class.java.classLoader,
        arrayOf(MonitorLogSystem::class.java),
    ) { _, method, args ->
        (args?.getOrNull(1) as? DropReason)?.let { drops += method.name to it }
        Unit
    } as MonitorLogSystem
    /**
     * Accepts every log call and writes nothing.
     */
    private val logWriter = Proxy.newProxyInstance(
        LogWriter::class.java.classLoader,
        arrayOf(LogWriter::class.java),
    ) { _, _, _ -> Unit } as LogWriter

    private val config = object : CollectorConfiguration {
        // Entry and batch limits of 30 bytes fit a record with a 10-character uuid but not one
        // with 40.
        override val maxBatchBytes = 30L
        override val maxEntryBytes = 30L
        override val maxFileBytes = 200L
        // After pruning, at most 30 bytes remain, only room for one 10-character record.
        override val pruneFileBytes = 30L
        override val maxLogAgeDays = 7
    }

    private fun collector() = ObservabilityDataModule().provideClientLoggerObservabilityDataCollector(
        logWriter,
        Lazy { folder.root },
        { throw it },
        monitor,
    )

    private fun record(uuid: String) = ObservabilityData(uuid = uuid)

    @Test
    fun recordsQueueUploadAndLimits() = runBlocking {
        val first = collector()
        first.init(config)
        listOf("a", "b", "c").forEach { first.collect(config, record(it.repeat(10))) }
        // Too big for maxEntryBytes: dropped as MAX_ENTRY_SIZE_EXCEEDED rather than queued.
        first.collect(config, record("x".repeat(40)))
        // A supplier that fails is dropped as RECORD_SUPPLIER_FAILURE.
        first.collect(config) { Result.failure(IllegalStateException("no record")) }
        first.peek(config)
        assertEquals(
            listOf("onDroppedLog" to DropReason.MAX_ENTRY_SIZE_EXCEEDED, "onDroppedLog" to DropReason.RECORD_SUPPLIER_FAILURE),
            drops,
        )

        // A new collector on the same file sees the records, oldest first, in batches that fit.
        val second = collector()
        val batch = second.peek(config)
        // Taking the batch off after upload leaves the rest for the next peek, so both together
        // give a, b, c in order.
        second.remove(batch, config)
        assertEquals(listOf("a", "b", "c").map { it.repeat(10) }, (batch + second.peek(config)).map { it.uuid })

        // Over the prune size, the oldest records go until the file fits.
        listOf("d", "e").forEach { second.collect(config, record(it.repeat(10))) }
        // With c, d and e queued, pruning drops the oldest until one record, e, is left.
        second.pruneIfNeeded(config)
        assertEquals("onDroppedLogBatch" to DropReason.PRUNED_FOR_SIZE, drops.last())
        assertEquals(listOf("e".repeat(10)), second.peek(config).map { it.uuid })

        // Overwrites the queue file with bytes that do not parse, so the next collector finds it
        // corrupt.
        File(folder.root, "observabilitydata_wire").writeBytes(byteArrayOf(0, 0, 7, 0, 1))
        assertTrue(collector().peek(config).isEmpty())
        // A corrupt file drops everything and reports CORRUPT_FILE.
        assertEquals("onDroppedAllLogs" to DropReason.CORRUPT_FILE, drops.last())
    }
}
