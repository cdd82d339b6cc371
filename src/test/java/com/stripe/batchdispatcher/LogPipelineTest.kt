package com.stripe.batchdispatcher

import com.stripe.batchdispatcher.collectors.SqlDelightCoroutineScopeFactory
import com.stripe.batchdispatcher.dagger.ClientLoggerDispatchersModule
import com.stripe.batchdispatcher.dagger.LogProcessorModule
import com.stripe.batchdispatcher.dagger.LogRepositoryModule
import com.stripe.batchdispatcher.dagger.SqlDelightBatchDispatcherModule
import com.stripe.batchdispatcher.dagger.SqlDelightCollectorModule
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
import com.stripe.monitorlogsystem.dagger.DefaultMonitorLogSystemFactory
import com.stripe.monitorlogsystem.dagger.MonitorLogSystemModule
import com.stripe.proto.model.config.ReaderFeatureFlags
import com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb
import com.stripe.proto.terminal.clientlogger.pub.api.ReportedSpanPb
import com.stripe.time.SystemClock
import com.stripe.uuid.DefaultUuidGenerator
import dagger.Lazy
import java.util.Optional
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
    private val batchDispatcher = SqlDelightBatchDispatcherModule().provideProxySpanPbBatchDispatcher(
        SqlDelightCollectorModule().provideProxySpanPbCollector(
            monitorLogSystem,
            logRepository,
            LogProcessorModule().provideProxySpanPbProcessor(SystemClock),
            DefaultUuidGenerator(),
            PlatformLogWriter,
            collectorScope,
            SystemClock,
            DefaultSqliteFeatureFlagRepositoryFactory.create { flags },
        ),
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

        assertEquals(listOf("Step0", "Step1", "Step2"), standIn.spans.map { it.trace!!.method })
        assertTrue(standIn.spans.all { it.uuid.startsWith("log_") && it.trace!!.tags["logging_framework"] == "SQLITE_KMP" })
        assertEquals(emptyList<Any>(), stored())

        // The pipeline's own health: the upload is reported and MonitorLogSystem sends it up too.
        waitFor("the upload report") {
            standIn.observabilityData.any {
                it.metric_data?.tags?.get("rpc_endpoint") == "CLIENTLOGGER_REPORT_TRACE" && it.metric_data?.tags?.get("outcome") == "ok"
            }
        }
        waitFor("the upload trace") { standIn.spans.any { it.trace?.method == "CreateLogUploadTrace" } }
    }
}
