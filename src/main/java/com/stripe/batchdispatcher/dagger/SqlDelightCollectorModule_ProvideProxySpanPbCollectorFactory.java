/*
 * Supplies the dependency graph with a Collector of ProxySpanPb. It pulls eight dependencies from
 * their providers and hands them, along with the module instance, to the module's own
 * provideProxySpanPbCollector. Instances come only from the static create method, because the
 * constructor is private. The providers are stored once and resolved afresh on every get call. The
 * static provideProxySpanPbCollector can also be called directly with ready-made values, and it
 * rejects a null result from the module.
 */
package com.stripe.batchdispatcher.dagger;

import com.stripe.batchdispatcher.Collector;
import com.stripe.batchdispatcher.SqliteFeatureFlagRepository;
import com.stripe.batchdispatcher.collectors.LogProcessor;
import com.stripe.batchdispatcher.repository.LogRepository;
import com.stripe.logwriter.LogWriter;
import com.stripe.monitorlogsystem.MonitorLogSystem;
import com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb;
import com.stripe.time.Clock;
import com.stripe.uuid.UuidGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class SqlDelightCollectorModule_ProvideProxySpanPbCollectorFactory implements Factory<Collector<ProxySpanPb>> {
  /**
   * Module instance whose provideProxySpanPbCollector method actually builds the collector; the
   * factory keeps it only to delegate to it.
   */
  private final SqlDelightCollectorModule module;

  /**
   * Each provider field is kept unresolved and only read inside get, so its value is fetched when
   * a collector is requested, not when the factory is created.
   */
  private final Provider<MonitorLogSystem> monitorLogSystemProvider;

  private final Provider<LogRepository> logRepositoryProvider;

  private final Provider<LogProcessor<ProxySpanPb>> logProcessorProvider;

  private final Provider<UuidGenerator> uuidGeneratorProvider;

  private final Provider<LogWriter> logWriterProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<SqliteFeatureFlagRepository> featureFlagRepositoryProvider;

  private SqlDelightCollectorModule_ProvideProxySpanPbCollectorFactory(
      SqlDelightCollectorModule module, Provider<MonitorLogSystem> monitorLogSystemProvider,
      Provider<LogRepository> logRepositoryProvider,
      Provider<LogProcessor<ProxySpanPb>> logProcessorProvider,
      Provider<UuidGenerator> uuidGeneratorProvider, Provider<LogWriter> logWriterProvider,
      Provider<CoroutineScope> coroutineScopeProvider, Provider<Clock> clockProvider,
      Provider<SqliteFeatureFlagRepository> featureFlagRepositoryProvider) {
    this.module = module;
    this.monitorLogSystemProvider = monitorLogSystemProvider;
    this.logRepositoryProvider = logRepositoryProvider;
    this.logProcessorProvider = logProcessorProvider;
    this.uuidGeneratorProvider = uuidGeneratorProvider;
    this.logWriterProvider = logWriterProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.clockProvider = clockProvider;
    this.featureFlagRepositoryProvider = featureFlagRepositoryProvider;
  }

  @Override
  public Collector<ProxySpanPb> get() {
    // Providers are read left to right, with the monitor log system first and the feature flag
    // repository last, and every get call repeats all eight lookups. Whether the same Collector
    // comes back each time depends on the module method and any scoping around this factory, not
    // on this code.
    return provideProxySpanPbCollector(module, monitorLogSystemProvider.get(), logRepositoryProvider.get(), logProcessorProvider.get(), uuidGeneratorProvider.get(), logWriterProvider.get(), coroutineScopeProvider.get(), clockProvider.get(), featureFlagRepositoryProvider.get());
  }

  /**
   * Arguments are stored exactly as passed, with no null checks, so a null provider only fails
   * later when get dereferences it.
   */
  public static SqlDelightCollectorModule_ProvideProxySpanPbCollectorFactory create(
      SqlDelightCollectorModule module, Provider<MonitorLogSystem> monitorLogSystemProvider,
      Provider<LogRepository> logRepositoryProvider,
      Provider<LogProcessor<ProxySpanPb>> logProcessorProvider,
      Provider<UuidGenerator> uuidGeneratorProvider, Provider<LogWriter> logWriterProvider,
      Provider<CoroutineScope> coroutineScopeProvider, Provider<Clock> clockProvider,
      Provider<SqliteFeatureFlagRepository> featureFlagRepositoryProvider) {
    return new SqlDelightCollectorModule_ProvideProxySpanPbCollectorFactory(module, monitorLogSystemProvider, logRepositoryProvider, logProcessorProvider, uuidGeneratorProvider, logWriterProvider, coroutineScopeProvider, clockProvider, featureFlagRepositoryProvider);
  }

  public static Collector<ProxySpanPb> provideProxySpanPbCollector(
      SqlDelightCollectorModule module, MonitorLogSystem monitorLogSystem,
      LogRepository logRepository, LogProcessor<ProxySpanPb> logProcessor,
      UuidGenerator uuidGenerator, LogWriter logWriter, CoroutineScope coroutineScope, Clock clock,
      SqliteFeatureFlagRepository featureFlagRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null collector through this path.
    return Preconditions.checkNotNullFromProvides(module.provideProxySpanPbCollector(monitorLogSystem, logRepository, logProcessor, uuidGenerator, logWriter, coroutineScope, clock, featureFlagRepository));
  }
}
