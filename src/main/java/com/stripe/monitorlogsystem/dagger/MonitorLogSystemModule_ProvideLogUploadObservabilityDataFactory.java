/*
 * Produces the upload handler for ObservabilityData records from the module, given a logger API
 * and a LogWriter. The LogWriter is taken from its provider right away, but the API is wrapped so
 * that it is not requested until the handler first asks for it.
 */
package com.stripe.monitorlogsystem.dagger;

import com.stripe.crpcclient.api.KmpClientLoggerApi;
import com.stripe.logwriter.LogWriter;
import com.stripe.monitorlogsystem.MonitorLogUploadHandler;
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MonitorLogSystemModule_ProvideLogUploadObservabilityDataFactory implements Factory<MonitorLogUploadHandler<ObservabilityData>> {
  private final MonitorLogSystemModule module;

  private final Provider<KmpClientLoggerApi> apiProvider;

  private final Provider<LogWriter> logWriterProvider;

  private MonitorLogSystemModule_ProvideLogUploadObservabilityDataFactory(
      MonitorLogSystemModule module, Provider<KmpClientLoggerApi> apiProvider,
      Provider<LogWriter> logWriterProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.logWriterProvider = logWriterProvider;
  }

  @Override
  public MonitorLogUploadHandler<ObservabilityData> get() {
    // DoubleCheck.lazy creates a new Lazy on each get() call. Within that Lazy the provider is
    // called at most once and the result is cached, so one handler always sees the same API
    // instance.
    return provideLogUploadObservabilityData(module, DoubleCheck.lazy(apiProvider), logWriterProvider.get());
  }

  public static MonitorLogSystemModule_ProvideLogUploadObservabilityDataFactory create(
      MonitorLogSystemModule module, Provider<KmpClientLoggerApi> apiProvider,
      Provider<LogWriter> logWriterProvider) {
    return new MonitorLogSystemModule_ProvideLogUploadObservabilityDataFactory(module, apiProvider, logWriterProvider);
  }

  public static MonitorLogUploadHandler<ObservabilityData> provideLogUploadObservabilityData(
      MonitorLogSystemModule instance, Lazy<KmpClientLoggerApi> api, LogWriter logWriter) {
    // A null handler from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideLogUploadObservabilityData(api, logWriter));
  }
}
