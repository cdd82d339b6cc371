package com.stripe.batchdispatcher

import com.stripe.batchdispatcher.collectors.CollectorConfiguration
import com.stripe.batchdispatcher.collectors.SqlDelightCoroutineScopeFactory
import com.stripe.batchdispatcher.dagger.ClientLoggerDispatchersModule
import com.stripe.batchdispatcher.dagger.LogProcessorModule
import com.stripe.batchdispatcher.dagger.LogRepositoryModule
import com.stripe.batchdispatcher.dagger.SqlDelightBatchDispatcherModule
import com.stripe.batchdispatcher.dagger.SqlDelightCollectorModule
import com.stripe.batchdispatcher.dispatchers.ClientLoggerObservabilityDataDispatcher
import com.stripe.firmware.stacktrace.DefaultFirmwareStackTraceObserver
import com.stripe.firmware.stacktrace.DefaultFirmwareStackTraceRepository
import com.stripe.firmware.stacktrace.DefaultHardFaultMessageHandler
import com.stripe.jvmcore.logging.DefaultStructuredEventLogger
import com.stripe.logging.terminal.log.DefaultLoggerFactory
import com.stripe.logging.terminal.log.NoTraces
import com.stripe.monitorlogsystem.LoggingFramework
import com.stripe.batchdispatcher.repository.LogRecordType
import com.stripe.batchdispatcher.repository.LogRepository
import com.stripe.batchdispatcher.schedulers.CoroutineScheduler
import com.stripe.core.sqldelight.dagger.AndroidSqlDelightModule
import com.stripe.crpcclient.CrpcClient
import com.stripe.crpcclient.api.ClientLoggerServiceStandIn
import com.stripe.crpcclient.api.KmpClientLoggerApi
import com.stripe.logwriter.PlatformLogWriter
import com.stripe.monitorlogsystem.DefaultMonitorLogsystemFeatureFlagRepository
import com.stripe.monitorlogsystem.MonitorLogSystem
import com.stripe.monitorlogsystem.MonitorLogSystemDbSurface
import com.stripe.monitorlogsystem.MonitorRecordType
import com.stripe.monitorlogsystem.dagger.DefaultMonitorLogSystemFactory
import com.stripe.monitorlogsystem.dagger.MonitorLogSystemModule
import com.stripe.proto.model.config.ReaderFeatureFlags
import com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb
import com.stripe.proto.terminal.clientlogger.pub.api.ReportedSpanPb
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData
import com.stripe.time.SystemClock
import com.stripe.uuid.DefaultUuidGenerator
import dagger.Lazy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LogPipelineTest {
    private val standIn = ClientLoggerServiceStandIn()
    private val context = RuntimeEnvironment.getApplication()
    private val flags = ReaderFeatureFlags(enable_monitor_logsystem = true, enable_sqlite_logsystem = true)
    private val sqlDelight = AndroidSqlDelightModule()
    private val driverFactory = sqlDelight.provideSqlDelightDriverFactory(context)
    private val runDbOperation = sqlDelight.provideRunDbOperation(false)
    private val fileContext = sqlDelight.provideSqlDelightDatabaseFileContext(context)
    private val api = KmpClientLoggerApi(
        Lazy { CrpcClient.Builder(OkHttpClient()).baseUrlProvider { standIn.baseUrl }.build() }
    )
    private val monitorModule = MonitorLogSystemModule(MonitorLogSystemDbSurface.TEST)
    private val monitorScope = monitorModule.provideMonitorLogScope(Dispatchers.IO)
    private val inMemory = monitorModule.provideInMemoryMonitorLogRepository()
    private val onDisk = monitorModule.provideOnDiskMonitorLogRepository(driverFactory, PlatformLogWriter, runDbOperation, fileContext, inMemory)
    private val monitorLogSystem: MonitorLogSystem = DefaultMonitorLogSystemFactory.create(
        clock = { SystemClock },
        onDiskMonitorLogRepository = { onDisk },
        monitorLogSystemFeatureFlagRepository = { DefaultMonitorLogsystemFeatureFlagRepository { flags } },
        logSystemEventFactory = { monitorModule.provideLogSystemEventFactory(DefaultUuidGenerator()) },
        logDispatcher = {
            monitorModule.provideLogUploader(
                PlatformLogWriter,
                monitorModule.provideLogUploadProxySpanPb(Lazy { api }, PlatformLogWriter),
                monitorModule.provideLogUploadObservabilityData(Lazy { api }, PlatformLogWriter),
                onDisk,
                inMemory,
            ) { true }
        },
        coroutineScope = { monitorScope },
        isNetworkAvailableProvider = { { true } },
        overrideUploadIntervalMs = { 200L },
    )
    private val logRepository: LogRepository = LogRepositoryModule(BatchDispatcherDbSurface.TEST)
        .provideLogRepository(driverFactory, monitorLogSystem, PlatformLogWriter, runDbOperation, fileContext)
    private val collectorScope = SqlDelightCoroutineScopeFactory.createSqlDelightCoroutineScope(Dispatchers.IO)
    private val collector = SqlDelightCollectorModule().provideProxySpanPbCollector(
            monitorLogSystem,
            logRepository,
            LogProcessorModule().provideProxySpanPbProcessor(SystemClock),
            DefaultUuidGenerator(),
            PlatformLogWriter,
            collectorScope,
            SystemClock,
            DefaultSqliteFeatureFlagRepositoryFactory.create { flags },
        )
    private val batchDispatcher = SqlDelightBatchDispatcherModule().provideProxySpanPbBatchDispatcher(
        collector,
        ClientLoggerDispatchersModule().provideProxySpanPbDispatcher(Lazy { api }, Dispatchers.IO, { true }, monitorLogSystem),
        CoroutineScheduler(collectorScope, PlatformLogWriter),
        PlatformLogWriter,
    )

    @After
    fun stop() {
        monitorScope.cancel()
        collectorScope.cancel()
        standIn.close()
    }

    private fun stored() = runBlocking(collectorScope.coroutineContext) {
        logRepository.getOldestRecordMetadata(LogRecordType.PROXY_SPAN_PB, 100)
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    @Test
    fun loggedSpansAreStoredBatchedUploadedAndDeleted() {
        repeat(3) { i ->
            batchDispatcher.log(
                ProxySpanPb(trace = ReportedSpanPb(service = "Test", method = "Step$i", start_time_ms = System.currentTimeMillis() + i))
            )
        }
        waitFor("the spans in SQLite") { stored().size == 3 }

        runBlocking { batchDispatcher.flush() }

        // MonitorLogSystem uploads its own spans to the same service, so only the test's are compared.
        val uploaded = standIn.spans.filter { it.trace!!.service == "Test" }
        assertEquals(listOf("Step0", "Step1", "Step2"), uploaded.map { it.trace!!.method })
        assertTrue(uploaded.all { it.uuid.startsWith("log_") && it.trace!!.tags["logging_framework"] == "SQLITE_KMP" })
        assertEquals(emptyList<Any>(), stored())

        // The pipeline's own health: the upload is reported and MonitorLogSystem sends it up too.
        waitFor("the upload report") {
            standIn.observabilityData.any {
                it.metric_data?.tags?.get("rpc_endpoint") == "CLIENTLOGGER_REPORT_TRACE" && it.metric_data?.tags?.get("outcome") == "ok"
            }
        }
        waitFor("the upload trace") { standIn.spans.any { it.trace?.method == "CreateLogUploadTrace" } }
    }

    /** The tags of the metric events MonitorLogSystem stored about the pipeline, or already uploaded. */
    private fun monitorTags(): List<Map<String, String>> =
        (onDisk.getRecords(onDisk.getAllRecordMetadata(MonitorRecordType.OBSERVABILITY_DATA).map { it.uuid }, MonitorRecordType.OBSERVABILITY_DATA)
            .map { ObservabilityData.ADAPTER.decode(it.protobufData) } + standIn.observabilityData)
            .map { it.metric_data!!.tags }

    @Test
    fun limitsDropReasonsAndSizeReports() {
        val limits = object : CollectorConfiguration {
            override val maxBatchBytes = 600L
            override val maxEntryBytes = 500L
            override val maxFileBytes = 1_000L
            override val pruneFileBytes = 100_000L
            override val maxLogAgeDays = 31
        }
        val now = System.currentTimeMillis()
        fun span(method: String, at: Long, tag: String = "") = ProxySpanPb(
            trace = ReportedSpanPb(service = "Test", method = method, start_time_ms = at, tags = mapOf("t" to tag))
        )
        collector.collect(limits, span("TooLarge", now, "x".repeat(400)))
        repeat(4) { collector.collect(limits, span("Step$it", now + it)) }
        waitFor("the spans that fit in SQLite") { stored().size == 3 }

        // A batch takes the oldest records that fit in maxBatchBytes.
        val batch = runBlocking { collector.peek(limits) }
        assertEquals(listOf("Step0", "Step1"), batch.map { it.trace!!.method })

        waitFor("the drop and size reports") {
            monitorTags().let { tags ->
                listOf("MAX_ENTRY_SIZE_EXCEEDED", "MAX_FILE_SIZE_EXCEEDED").all { reason -> tags.any { it["drop_reason"] == reason } } &&
                    tags.any { it["protobuf_type"] == "PROXY_SPAN" && it["size_bytes"] == "UNDER_100_KB" } &&
                    tags.any { it["protobuf_type"] == null && it["size_bytes"]?.startsWith("UNDER_") == true }
            }
        }
    }

    @Test
    fun recordsFitAgainAfterSizePruning() {
        val limits = object : CollectorConfiguration {
            override val maxBatchBytes = 600L
            override val maxEntryBytes = 500L
            override val maxFileBytes = 1_000L
            override val pruneFileBytes = 400L
            override val maxLogAgeDays = 31
        }
        val now = System.currentTimeMillis()
        fun span(method: String) = ProxySpanPb(trace = ReportedSpanPb(service = "Test", method = method, start_time_ms = now))
        repeat(3) { collector.collect(limits, span("Step$it")) }
        waitFor("the spans in SQLite") { stored().size == 3 }

        runBlocking { collector.pruneIfNeeded(limits) }
        assertEquals(1, stored().size)
        collector.collect(limits, span("AfterPrune"))
        waitFor("the span after pruning") { stored().size == 2 }
    }

    @Test
    fun firmwareStackTraceEventsGoThroughThePipeline() {
        val observabilityDispatcher = SqlDelightBatchDispatcherModule().provideObservabilityDataBatchDispatcher(
            SqlDelightCollectorModule().provideObservabilityDataCollector(
                monitorLogSystem,
                logRepository,
                LogProcessorModule().provideObservabilityDataProcessor(SystemClock),
                DefaultUuidGenerator(),
                PlatformLogWriter,
                collectorScope,
                SystemClock,
                DefaultSqliteFeatureFlagRepositoryFactory.create { flags },
            ),
            ClientLoggerObservabilityDataDispatcher(Dispatchers.IO, lazy { api }, { true }, monitorLogSystem, LoggingFramework.SQLITE_KMP),
            CoroutineScheduler(collectorScope, PlatformLogWriter),
            PlatformLogWriter,
        )
        val cleared = mutableListOf<String>()
        val repository = DefaultFirmwareStackTraceRepository(collectorScope)
        val observer = DefaultFirmwareStackTraceObserver(
            collectorScope,
            repository,
            DefaultStructuredEventLogger(observabilityDispatcher, SystemClock, DefaultUuidGenerator()),
            { "WSC513000001" },
        ) { cleared += it }
        // The collection starts before the report: both run in order on the collector's one-at-a-time scope.
        observer.init()

        repository.reportFirmwareStackTrace(
            DefaultHardFaultMessageHandler(DefaultLoggerFactory(PlatformLogWriter, NoTraces).create("HardFault"))
                .mapHexToFirmwareStackTrace("2.1.0", "0000001A00008200200001F0080012AB")!!
        )
        waitFor("the trace cleared on the reader") { cleared == listOf("0000001A") }
        runBlocking { observabilityDispatcher.flush() }

        val event = standIn.observabilityData.single { it.event_data != null }
        assertEquals(26L, event.event_data!!.firmware_stack_trace_event!!.firmware_crash_id)
        assertEquals("WSC513000001", event.search_indices!!.serial_number)
        observer.dispose()
    }

}
