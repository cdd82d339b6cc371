/*
 * Builds the Dagger graph for the observability-data pipeline. A collector persists
 * ObservabilityData protos to a queue file under the application files directory. Dispatchers
 * upload batches through KmpClientLoggerApi, and a BatchDispatcher joins the collector, dispatcher
 * and a ClientLogger-qualified scheduler. Every provider is a singleton. The files directory and
 * the API are reached through Lazy wrappers.
 */
package com.stripe.jvmcore.clientlogger.dagger

import com.stripe.batchdispatcher.BatchDispatcher
import com.stripe.batchdispatcher.Collector
import com.stripe.batchdispatcher.Dispatcher
import com.stripe.batchdispatcher.Scheduler
import com.stripe.batchdispatcher.collectors.QueueFileCollector
import com.stripe.batchdispatcher.collectors.QueueFileProtoSerializer
import com.stripe.batchdispatcher.dispatchers.ClientLoggerObservabilityDataDispatcher
import com.stripe.batchdispatcher.orchestrator.LoggerOrchestrator
import com.stripe.crpcclient.api.KmpClientLoggerApi
import com.stripe.jvmcore.clientlogger.observabilitydata.WireLogger
import com.stripe.jvmcore.dagger.ClientLogger
import com.stripe.jvmcore.dagger.ForApplication
import com.stripe.jvmcore.dagger.IO
import com.stripe.jvmcore.dagger.lazilyMap
import com.stripe.loggingmodels.LoggerExceptionListener
import com.stripe.logwriter.LogWriter
import com.stripe.monitorlogsystem.LoggingFramework
import com.stripe.monitorlogsystem.MonitorLogSystem
import com.stripe.monitorlogsystem.ProtobufType
import com.stripe.network.IsNetworkAvailableProvider
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData
import dagger.Lazy
import dagger.Module
import dagger.Provides
import java.io.File
import javax.inject.Qualifier
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher

@Module
class ObservabilityDataModule(
    private val eventsFile: String = "observabilitydata_wire",
) {
    @Provides
    @Singleton
    fun provideBatchDispatcher(
        logWriter: LogWriter,
        collector: Collector<ObservabilityData>,
        dispatcher: Dispatcher<ObservabilityData>,
        @ClientLogger scheduler: Scheduler,
    ): BatchDispatcher<ObservabilityData> {
        return BatchDispatcher(
            collector = collector,
            dispatcher = dispatcher,
            scheduler = scheduler,
            logWriter = logWriter,
            loggerOrchestrator = LoggerOrchestrator.getDynamicLoggerOrchestrator(logWriter),
        )
    }

    /**
     * The collector takes its filesDir as a Lazy, so requesting this singleton does not by itself
     * call get on that directory.
     */
    @Provides
    @Singleton
    fun provideClientLoggerObservabilityDataCollector(
        logWriter: LogWriter,
        @ForApplication filesDir: Lazy<File>,
        loggerExceptionListener: LoggerExceptionListener,
        monitorLogSystem: MonitorLogSystem
    ): Collector<ObservabilityData> {
        // One type value tags both the serializer and the collector, so their MonitorLogSystem
        // reports share the OBSERVABILITY_DATA protobuf type.
        val type = ProtobufType.OBSERVABILITY_DATA
        return QueueFileCollector(
            serializer = QueueFileProtoSerializer(
                adapter = ObservabilityData.ADAPTER,
                defaultInstance = ObservabilityData(),
                logger = WireLogger(logWriter, eventsFile),
                monitorLogSystem = monitorLogSystem,
                protobufType = type
            ),
            eventsFile = filesDir.lazilyMap { File(it, eventsFile) },
            loggerExceptionListener = loggerExceptionListener,
            logWriter = logWriter,
            monitorLogSystem = monitorLogSystem,
            protobufType = type
        )
    }

    @Provides
    @Singleton
    @SqliteObservabilityData
    fun providesSqliteObservabilityDataDispatcher(
        api: Lazy<KmpClientLoggerApi>,
        @IO io: CoroutineDispatcher,
        isNetworkAvailableProvider: IsNetworkAvailableProvider,
        monitorLogSystem: MonitorLogSystem
    ): Dispatcher<ObservabilityData> {
        // Wraps Dagger's Lazy in a Kotlin lazy, so api.get() runs only when the dispatcher first
        // reads the value.
        val unwrappedLazy = lazy { api.get() }

        return ClientLoggerObservabilityDataDispatcher(
            io = io,
            api = unwrappedLazy,
            isNetworkAvailableProvider = isNetworkAvailableProvider,
            monitorLogSystem = monitorLogSystem,
            loggingFramework = LoggingFramework.SQLITE_KMP
        )
    }

    /**
     * This unqualified binding supplies the Dispatcher that provideBatchDispatcher receives, so
     * batches go through the TAPE framework.
     */
    @Provides
    @Singleton
    fun providesTapeObservabilityDataDispatcher(
        api: Lazy<KmpClientLoggerApi>,
        @IO io: CoroutineDispatcher,
        isNetworkAvailableProvider: IsNetworkAvailableProvider,
        monitorLogSystem: MonitorLogSystem
    ): Dispatcher<ObservabilityData> {
        val unwrappedLazy = lazy { api.get() }

        return ClientLoggerObservabilityDataDispatcher(
            io = io,
            api = unwrappedLazy,
            isNetworkAvailableProvider = isNetworkAvailableProvider,
            monitorLogSystem = monitorLogSystem,
            loggingFramework = LoggingFramework.TAPE
        )
    }
}

/**
 * Distinguishes the SQLite dispatcher binding from the unqualified tape one, which shares the
 * Dispatcher<ObservabilityData> type.
 */
@Qualifier
private annotation class SqliteObservabilityData
