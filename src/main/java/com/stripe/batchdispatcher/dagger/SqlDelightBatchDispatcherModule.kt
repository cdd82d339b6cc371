/*
 * Assembles one singleton BatchDispatcher per payload type. Each one pairs the Collector and the
 * Dispatcher bound for that type with the injected Scheduler and LogWriter. The three providers
 * differ only in their type argument, and that argument decides which collector and dispatcher
 * Dagger supplies.
 */
package com.stripe.batchdispatcher.dagger

import com.stripe.batchdispatcher.BatchDispatcher
import com.stripe.batchdispatcher.Collector
import com.stripe.batchdispatcher.Dispatcher
import com.stripe.batchdispatcher.Scheduler
import com.stripe.batchdispatcher.orchestrator.LoggerOrchestrator
import com.stripe.logwriter.LogWriter
import com.stripe.proto.terminal.clientlogger.pub.api.ProxyEventPb
import com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class SqlDelightBatchDispatcherModule {
  @Provides
  @Singleton
  fun provideObservabilityDataBatchDispatcher(
    collector: Collector<ObservabilityData>,
    dispatcher: Dispatcher<ObservabilityData>,
    scheduler: Scheduler,
    logWriter: LogWriter,
  ): BatchDispatcher<ObservabilityData> {
    // The orchestrator is not injected. It is obtained here from the LoggerOrchestrator factory
    // with the same LogWriter, so it cannot be replaced through the graph.
    return BatchDispatcher(
      collector = collector,
      dispatcher = dispatcher,
      scheduler = scheduler,
      logWriter = logWriter,
      loggerOrchestrator = LoggerOrchestrator.getDynamicLoggerOrchestrator(logWriter),
    )
  }

  /**
   * When those modules are installed, the collector and dispatcher for this type resolve to the
   * SqlDelightCollector and ClientLoggerProxyEventPbDispatcher bindings in the sibling modules.
   */
  @Provides
  @Singleton
  fun provideProxyEventPbBatchDispatcher(
    collector: Collector<ProxyEventPb>,
    dispatcher: Dispatcher<ProxyEventPb>,
    scheduler: Scheduler,
    logWriter: LogWriter,
  ): BatchDispatcher<ProxyEventPb> {
    return BatchDispatcher(
      collector = collector,
      dispatcher = dispatcher,
      scheduler = scheduler,
      logWriter = logWriter,
      loggerOrchestrator = LoggerOrchestrator.getDynamicLoggerOrchestrator(logWriter),
    )
  }

  /**
   * The span variant follows the same pattern, so a change to the wiring of one provider should be
   * applied to all three.
   */
  @Provides
  @Singleton
  fun provideProxySpanPbBatchDispatcher(
    collector: Collector<ProxySpanPb>,
    dispatcher: Dispatcher<ProxySpanPb>,
    scheduler: Scheduler,
    logWriter: LogWriter,
  ): BatchDispatcher<ProxySpanPb> {
    return BatchDispatcher(
      collector = collector,
      dispatcher = dispatcher,
      scheduler = scheduler,
      logWriter = logWriter,
      loggerOrchestrator = LoggerOrchestrator.getDynamicLoggerOrchestrator(logWriter),
    )
  }
}
