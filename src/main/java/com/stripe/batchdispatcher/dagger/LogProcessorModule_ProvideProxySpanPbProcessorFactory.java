/*
 * Dagger factory for a LogProcessor of ProxySpanPb. The module's provideProxySpanPbProcessor
 * receives the Clock taken from clockProvider.
 */
package com.stripe.batchdispatcher.dagger;

import com.stripe.batchdispatcher.collectors.LogProcessor;
import com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb;
import com.stripe.time.Clock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LogProcessorModule_ProvideProxySpanPbProcessorFactory implements Factory<LogProcessor<ProxySpanPb>> {
  private final LogProcessorModule module;

  private final Provider<Clock> clockProvider;

  private LogProcessorModule_ProvideProxySpanPbProcessorFactory(LogProcessorModule module,
      Provider<Clock> clockProvider) {
    this.module = module;
    this.clockProvider = clockProvider;
  }

  @Override
  public LogProcessor<ProxySpanPb> get() {
    // The clock is resolved on every get, and the module method runs every time, because no result
    // is stored here.
    return provideProxySpanPbProcessor(module, clockProvider.get());
  }

  public static LogProcessorModule_ProvideProxySpanPbProcessorFactory create(
      LogProcessorModule module, Provider<Clock> clockProvider) {
    return new LogProcessorModule_ProvideProxySpanPbProcessorFactory(module, clockProvider);
  }

  public static LogProcessor<ProxySpanPb> provideProxySpanPbProcessor(LogProcessorModule module,
      Clock clock) {
    // If the module returns null, this throws a NullPointerException rather than returning a null
    // processor.
    return Preconditions.checkNotNullFromProvides(module.provideProxySpanPbProcessor(clock));
  }
}
