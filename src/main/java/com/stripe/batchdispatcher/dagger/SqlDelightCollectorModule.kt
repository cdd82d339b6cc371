/*
 * Provides one singleton SqlDelightCollector per payload type. All of them share the same
 * LogRepository, UuidGenerator, Clock, feature flag repository and unqualified CoroutineScope. The
 * only thing that differs is the LogProcessor, which the type argument selects from the processor
 * bindings. Adding a payload type therefore needs a processor binding and a provider here. The
 * unqualified scope requested here is the one SqlDelightCoroutineScopeModule binds on the IO
 * dispatcher.
 */
package com.stripe.batchdispatcher.dagger

import com.stripe.batchdispatcher.Collector
import com.stripe.batchdispatcher.SqliteFeatureFlagRepository
import com.stripe.batchdispatcher.collectors.LogProcessor
import com.stripe.batchdispatcher.collectors.SqlDelightCollector
import com.stripe.batchdispatcher.repository.LogRepository
import com.stripe.logwriter.LogWriter
import com.stripe.monitorlogsystem.MonitorLogSystem
import com.stripe.proto.terminal.clientlogger.pub.api.ProxyEventPb
import com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData
import com.stripe.time.Clock
import com.stripe.uuid.UuidGenerator
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope

@Module
class SqlDelightCollectorModule {
  /**
   * Named arguments tie each dependency to its constructor parameter by name rather than by
   * position.
   */
  @Provides
  @Singleton
  fun provideObservabilityDataCollector(
    monitorLogSystem: MonitorLogSystem,
    logRepository: LogRepository,
    logProcessor: LogProcessor<ObservabilityData>,
    uuidGenerator: UuidGenerator,
    logWriter: LogWriter,
    coroutineScope: CoroutineScope,
    clock: Clock,
    featureFlagRepository: SqliteFeatureFlagRepository,
  ): Collector<ObservabilityData> {
    // All three collectors receive the same LogRepository and CoroutineScope instances, so those
    // objects are shared across payload types.
    return SqlDelightCollector(
      monitorLogSystem = monitorLogSystem,
      logRepository = logRepository,
      logProcessor = logProcessor,
      uuidGenerator = uuidGenerator,
      logWriter = logWriter,
      coroutineScope = coroutineScope,
      clock = clock,
      featureFlagRepository = featureFlagRepository,
    )
  }

  /**
   * This provider is identical to the observability provider except for the ProxyEventPb
   * processor.
   */
  @Provides
  @Singleton
  fun provideProxyEventPbCollector(
    monitorLogSystem: MonitorLogSystem,
    logRepository: LogRepository,
    logProcessor: LogProcessor<ProxyEventPb>,
    uuidGenerator: UuidGenerator,
    logWriter: LogWriter,
    coroutineScope: CoroutineScope,
    clock: Clock,
    featureFlagRepository: SqliteFeatureFlagRepository,
  ): Collector<ProxyEventPb> {
    return SqlDelightCollector(
      monitorLogSystem = monitorLogSystem,
      logRepository = logRepository,
      logProcessor = logProcessor,
      uuidGenerator = uuidGenerator,
      logWriter = logWriter,
      coroutineScope = coroutineScope,
      clock = clock,
      featureFlagRepository = featureFlagRepository,
    )
  }

  /**
   * This provider is identical to the others except for the ProxySpanPb processor.
   */
  @Provides
  @Singleton
  fun provideProxySpanPbCollector(
    monitorLogSystem: MonitorLogSystem,
    logRepository: LogRepository,
    logProcessor: LogProcessor<ProxySpanPb>,
    uuidGenerator: UuidGenerator,
    logWriter: LogWriter,
    coroutineScope: CoroutineScope,
    clock: Clock,
    featureFlagRepository: SqliteFeatureFlagRepository,
  ): Collector<ProxySpanPb> {
    return SqlDelightCollector(
      monitorLogSystem = monitorLogSystem,
      logRepository = logRepository,
      logProcessor = logProcessor,
      uuidGenerator = uuidGenerator,
      logWriter = logWriter,
      coroutineScope = coroutineScope,
      clock = clock,
      featureFlagRepository = featureFlagRepository,
    )
  }
}
