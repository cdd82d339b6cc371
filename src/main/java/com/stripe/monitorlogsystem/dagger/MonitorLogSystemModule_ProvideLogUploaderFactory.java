/*
 * Assembles the MonitorLogDispatcher from six dependencies handed to the module's
 * provideLogUploader: a LogWriter, one upload handler each for ProxySpanPb and ObservabilityData
 * records, the on-disk and in-memory monitor log repositories, and a network-availability
 * provider. Every dependency is pulled from its provider on each get(), before the module runs,
 * and none is deferred through a Lazy. create, the constructor, get and provideLogUploader all
 * list the dependencies in the same order, and get passes them through in that order.
 */
package com.stripe.monitorlogsystem.dagger;

import com.stripe.logwriter.LogWriter;
import com.stripe.monitorlogsystem.InMemoryMonitorLogRepository;
import com.stripe.monitorlogsystem.MonitorLogDispatcher;
import com.stripe.monitorlogsystem.MonitorLogUploadHandler;
import com.stripe.monitorlogsystem.OnDiskMonitorLogRepository;
import com.stripe.network.IsNetworkAvailableProvider;
import com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb;
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MonitorLogSystemModule_ProvideLogUploaderFactory implements Factory<MonitorLogDispatcher> {
  private final MonitorLogSystemModule module;

  private final Provider<LogWriter> logWriterProvider;

  /**
   * Held as a Provider but resolved inside get(), so each dispatcher built here is handed a
   * concrete handler when it is created.
   */
  private final Provider<MonitorLogUploadHandler<ProxySpanPb>> uploadProxySpanPbProvider;

  private final Provider<MonitorLogUploadHandler<ObservabilityData>> uploadObservabilityDataProvider;

  /**
   * Both repository providers are resolved on every get(). Whether the dispatcher shares instances
   * with other consumers depends on what those providers return.
   */
  private final Provider<OnDiskMonitorLogRepository> onDiskMonitorLogRepositoryProvider;

  private final Provider<InMemoryMonitorLogRepository> inMemoryMonitorLogRepositoryProvider;

  /**
   * get() passes the IsNetworkAvailableProvider object itself to the module, not a value read from
   * it.
   */
  private final Provider<IsNetworkAvailableProvider> isNetworkAvailableProvider;

  private MonitorLogSystemModule_ProvideLogUploaderFactory(MonitorLogSystemModule module,
      Provider<LogWriter> logWriterProvider,
      Provider<MonitorLogUploadHandler<ProxySpanPb>> uploadProxySpanPbProvider,
      Provider<MonitorLogUploadHandler<ObservabilityData>> uploadObservabilityDataProvider,
      Provider<OnDiskMonitorLogRepository> onDiskMonitorLogRepositoryProvider,
      Provider<InMemoryMonitorLogRepository> inMemoryMonitorLogRepositoryProvider,
      Provider<IsNetworkAvailableProvider> isNetworkAvailableProvider) {
    this.module = module;
    this.logWriterProvider = logWriterProvider;
    this.uploadProxySpanPbProvider = uploadProxySpanPbProvider;
    this.uploadObservabilityDataProvider = uploadObservabilityDataProvider;
    this.onDiskMonitorLogRepositoryProvider = onDiskMonitorLogRepositoryProvider;
    this.inMemoryMonitorLogRepositoryProvider = inMemoryMonitorLogRepositoryProvider;
    this.isNetworkAvailableProvider = isNetworkAvailableProvider;
  }

  @Override
  public MonitorLogDispatcher get() {
    // Arguments are evaluated left to right, so the LogWriter is obtained first and the network
    // provider last. A provider that throws stops the build before the module is called.
    return provideLogUploader(module, logWriterProvider.get(), uploadProxySpanPbProvider.get(), uploadObservabilityDataProvider.get(), onDiskMonitorLogRepositoryProvider.get(), inMemoryMonitorLogRepositoryProvider.get(), isNetworkAvailableProvider.get());
  }

  public static MonitorLogSystemModule_ProvideLogUploaderFactory create(
      MonitorLogSystemModule module, Provider<LogWriter> logWriterProvider,
      Provider<MonitorLogUploadHandler<ProxySpanPb>> uploadProxySpanPbProvider,
      Provider<MonitorLogUploadHandler<ObservabilityData>> uploadObservabilityDataProvider,
      Provider<OnDiskMonitorLogRepository> onDiskMonitorLogRepositoryProvider,
      Provider<InMemoryMonitorLogRepository> inMemoryMonitorLogRepositoryProvider,
      Provider<IsNetworkAvailableProvider> isNetworkAvailableProvider) {
    return new MonitorLogSystemModule_ProvideLogUploaderFactory(module, logWriterProvider, uploadProxySpanPbProvider, uploadObservabilityDataProvider, onDiskMonitorLogRepositoryProvider, inMemoryMonitorLogRepositoryProvider, isNetworkAvailableProvider);
  }

  public static MonitorLogDispatcher provideLogUploader(MonitorLogSystemModule instance,
      LogWriter logWriter, MonitorLogUploadHandler<ProxySpanPb> uploadProxySpanPb,
      MonitorLogUploadHandler<ObservabilityData> uploadObservabilityData,
      OnDiskMonitorLogRepository onDiskMonitorLogRepository,
      InMemoryMonitorLogRepository inMemoryMonitorLogRepository,
      IsNetworkAvailableProvider isNetworkAvailableProvider) {
    // A null dispatcher from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideLogUploader(logWriter, uploadProxySpanPb, uploadObservabilityData, onDiskMonitorLogRepository, inMemoryMonitorLogRepository, isNetworkAvailableProvider));
  }
}
