/*
 * Produces the upload handler for ProxySpanPb records from the module, using a logger API whose
 * creation is deferred and a LogWriter fetched at once.
 */
package com.stripe.monitorlogsystem.dagger;

import com.stripe.crpcclient.api.KmpClientLoggerApi;
import com.stripe.logwriter.LogWriter;
import com.stripe.monitorlogsystem.MonitorLogUploadHandler;
import com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MonitorLogSystemModule_ProvideLogUploadProxySpanPbFactory implements Factory<MonitorLogUploadHandler<ProxySpanPb>> {
  private final MonitorLogSystemModule module;

  /**
   * get() does not call this provider directly. It is wrapped in a Lazy, so the API is created
   * only when the handler first needs it, and at most once per handler.
   */
  private final Provider<KmpClientLoggerApi> apiProvider;

  private final Provider<LogWriter> logWriterProvider;

  private MonitorLogSystemModule_ProvideLogUploadProxySpanPbFactory(
      MonitorLogSystemModule module, Provider<KmpClientLoggerApi> apiProvider,
      Provider<LogWriter> logWriterProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.logWriterProvider = logWriterProvider;
  }

  @Override
  public MonitorLogUploadHandler<ProxySpanPb> get() {
    // The LogWriter is resolved now, before the module runs.
    return provideLogUploadProxySpanPb(module, DoubleCheck.lazy(apiProvider), logWriterProvider.get());
  }

  public static MonitorLogSystemModule_ProvideLogUploadProxySpanPbFactory create(
      MonitorLogSystemModule module, Provider<KmpClientLoggerApi> apiProvider,
      Provider<LogWriter> logWriterProvider) {
    return new MonitorLogSystemModule_ProvideLogUploadProxySpanPbFactory(module, apiProvider, logWriterProvider);
  }

  public static MonitorLogUploadHandler<ProxySpanPb> provideLogUploadProxySpanPb(
      MonitorLogSystemModule instance, Lazy<KmpClientLoggerApi> api, LogWriter logWriter) {
    // Throws a NullPointerException if the module returns null, so callers of get() never receive
    // a null handler.
    return Preconditions.checkNotNullFromProvides(instance.provideLogUploadProxySpanPb(api, logWriter));
  }
}
