/*
 * Dagger module that wires the monitor log pipeline: the log system, its dispatcher, the two
 * upload handlers, the event factory, both log repositories and the coroutine scope. Most bindings
 * here are singletons, so the one in-memory repository is shared by both the dispatcher and the
 * on-disk repository. The database surface is given when the module is constructed and is used
 * only by the on-disk repository. A MonitorLogSystemFactory binding must be present; the nested
 * Default module supplies one.
 */
package com.stripe.monitorlogsystem.dagger

import com.stripe.crpcclient.api.KmpClientLoggerApi
import com.stripe.jvmcore.dagger.IO
import com.stripe.logwriter.LogWriter
import com.stripe.monitorlogsystem.DefaultInMemoryMonitorLogRepository
import com.stripe.monitorlogsystem.DefaultLogUploadObservabilityData
import com.stripe.monitorlogsystem.DefaultLogUploadProxySpanPb
import com.stripe.monitorlogsystem.DefaultMonitorLogDispatcher
import com.stripe.monitorlogsystem.DefaultMonitorLogEventFactory
import com.stripe.monitorlogsystem.DefaultOnDiskMonitorLogRepository
import com.stripe.monitorlogsystem.InMemoryMonitorLogRepository
import com.stripe.monitorlogsystem.MonitorLogDispatcher
import com.stripe.monitorlogsystem.MonitorLogEventFactory
import com.stripe.monitorlogsystem.MonitorLogSystem
import com.stripe.monitorlogsystem.MonitorLogSystemCoroutineScopeFactory
import com.stripe.monitorlogsystem.MonitorLogSystemDbSurface
import com.stripe.monitorlogsystem.MonitorLogSystemFeatureFlagRepository
import com.stripe.monitorlogsystem.MonitorLogUploadHandler
import com.stripe.monitorlogsystem.OnDiskMonitorLogRepository
import com.stripe.network.IsNetworkAvailableProvider
import com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData
import com.stripe.sqldelight.DriverFactory
import com.stripe.sqldelight.RunDbOperation
import com.stripe.sqldelight.SqlDelightDatabaseFileContext
import com.stripe.time.Clock
import com.stripe.uuid.UuidGenerator
import dagger.Lazy
import dagger.Module
import dagger.Provides
import java.util.Optional
import javax.inject.Singleton
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * The module must be instantiated with a database surface, because the on-disk repository provider
 * reads it from this constructor property.
 */
@Module
class MonitorLogSystemModule(
    private val monitorLogSystemDbSurface: MonitorLogSystemDbSurface
) {
    /**
     * Each javax.inject.Provider is passed as a method reference to its get function, so instances
     * are resolved inside the factory when it invokes them. The Optional override becomes a
     * nullable Long through orElse(null): an empty Optional yields null, which lets the factory
     * apply its own default interval.
     */
    @Provides
    @Singleton
    fun provideMonitorLogSystem(
        factory: MonitorLogSystemFactory,
        clock: javax.inject.Provider<Clock>,
        onDiskMonitorLogRepository: javax.inject.Provider<OnDiskMonitorLogRepository>,
        monitorLogsystemFeatureFlagRepository: javax.inject.Provider<MonitorLogSystemFeatureFlagRepository>,
        logSystemEventFactory: javax.inject.Provider<MonitorLogEventFactory>,
        logDispatcher: javax.inject.Provider<MonitorLogDispatcher>,
        coroutineScope: javax.inject.Provider<CoroutineScope>,
        isNetworkAvailableProvider: javax.inject.Provider<IsNetworkAvailableProvider>,
        overrideUploadIntervalMs: Optional<Long?>,
    ): MonitorLogSystem =
        factory.create(
            clock = clock::get,
            onDiskMonitorLogRepository = onDiskMonitorLogRepository::get,
            monitorLogSystemFeatureFlagRepository = monitorLogsystemFeatureFlagRepository::get,
            logSystemEventFactory = logSystemEventFactory::get,
            logDispatcher = logDispatcher::get,
            coroutineScope = coroutineScope::get,
            isNetworkAvailableProvider = isNetworkAvailableProvider::get,
            overrideUploadIntervalMs = { overrideUploadIntervalMs.orElse(null) },
        )

    /**
     * Separate module holding only the factory binding, so a component can include it to get the
     * default factory or bind MonitorLogSystemFactory elsewhere.
     */
    @Module
    object Default {
        // Unscoped, but it returns a Kotlin object, so every injection receives the same factory
        // instance.
        @Provides
        fun provideMonitorLogSystemFactory(): MonitorLogSystemFactory =
            DefaultMonitorLogSystemFactory
    }

    /**
     * This is an unqualified singleton CoroutineScope, so every consumer in this graph that
     * injects a plain CoroutineScope receives this IO-dispatcher scope.
     */
    @Provides
    @Singleton
    fun provideMonitorLogScope(@IO ioDispatcher: CoroutineDispatcher): CoroutineScope =
        MonitorLogSystemCoroutineScopeFactory.createMonitorLogSystemCoroutineScope(ioDispatcher)

    /**
     * The dispatcher receives both upload handlers plus both repositories; because the
     * repositories are singletons, it works on the same stores the on-disk repository and the log
     * system use.
     */
    @Provides
    @Singleton
    fun provideLogUploader(
        logWriter: LogWriter,
        uploadProxySpanPb: MonitorLogUploadHandler<ProxySpanPb>,
        uploadObservabilityData: MonitorLogUploadHandler<ObservabilityData>,
        onDiskMonitorLogRepository: OnDiskMonitorLogRepository,
        inMemoryMonitorLogRepository: InMemoryMonitorLogRepository,
        isNetworkAvailableProvider: IsNetworkAvailableProvider,
    ): MonitorLogDispatcher =
        DefaultMonitorLogDispatcher(
            logWriter = logWriter,
            uploadProxySpanPb = uploadProxySpanPb,
            uploadObservabilityData = uploadObservabilityData,
            inMemoryMonitorLogRepository = inMemoryMonitorLogRepository,
            isNetworkAvailableProvider = isNetworkAvailableProvider,
            onDiskMonitorLogRepository = onDiskMonitorLogRepository
        )

    /**
     * The dagger.Lazy is wrapped in a synchronized Kotlin lazy, so the client logger API is not
     * created until the handler first reads it, and concurrent first reads resolve it only once.
     */
    @Provides
    @Singleton
    fun provideLogUploadProxySpanPb(
        api: Lazy<KmpClientLoggerApi>,
        logWriter: LogWriter,
    ): MonitorLogUploadHandler<ProxySpanPb> =
        DefaultLogUploadProxySpanPb(
            clientLoggerApi = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { api.get() },
            logWriter = logWriter,
        )

    /**
     * Built the same way as the ProxySpanPb handler: it gets its own synchronized lazy around the
     * injected dagger.Lazy, so the API is resolved on first use.
     */
    @Provides
    @Singleton
    fun provideLogUploadObservabilityData(
        api: Lazy<KmpClientLoggerApi>,
        logWriter: LogWriter,
    ): MonitorLogUploadHandler<ObservabilityData> =
        DefaultLogUploadObservabilityData(
            clientLoggerApi = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { api.get() },
            logWriter = logWriter,
        )

    /**
     * Singleton event factory built on the injected UuidGenerator.
     */
    @Provides
    @Singleton
    fun provideLogSystemEventFactory(generator: UuidGenerator): MonitorLogEventFactory =
        DefaultMonitorLogEventFactory(generator)

    /**
     * Must stay a singleton: the dispatcher and the on-disk repository both inject this type, and
     * only this scope guarantees that they share one in-memory store.
     */
    @Provides
    @Singleton
    fun provideInMemoryMonitorLogRepository(): InMemoryMonitorLogRepository =
        DefaultInMemoryMonitorLogRepository()

    /**
     * Combines the SQLDelight driver factory, the database operation runner and the file context
     * with the shared in-memory repository and the constructor-supplied database surface.
     */
    @Provides
    @Singleton
    fun provideOnDiskMonitorLogRepository(
        driverFactory: DriverFactory,
        logWriter: LogWriter,
        runDbOperation: RunDbOperation,
        databaseFileContext: SqlDelightDatabaseFileContext,
        inMemoryMonitorLogRepository: InMemoryMonitorLogRepository,
    ): OnDiskMonitorLogRepository =
        DefaultOnDiskMonitorLogRepository(
            driverFactory = driverFactory,
            logWriter = logWriter,
            runDbOperation = runDbOperation,
            databaseFileContext = databaseFileContext,
            inMemoryMonitorLogRepository = inMemoryMonitorLogRepository,
            monitorLogSystemDbSurface = monitorLogSystemDbSurface,
        )
}
