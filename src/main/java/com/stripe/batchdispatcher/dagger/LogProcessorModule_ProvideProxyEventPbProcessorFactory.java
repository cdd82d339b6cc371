/*
 * Dagger factory for a LogProcessor of ProxyEventPb. It resolves a Clock and forwards it to the
 * module's provideProxyEventPbProcessor.
 */
package com.stripe.batchdispatcher.dagger;

import com.stripe.batchdispatcher.collectors.LogProcessor;
import com.stripe.proto.terminal.clientlogger.pub.api.ProxyEventPb;
import com.stripe.time.Clock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LogProcessorModule_ProvideProxyEventPbProcessorFactory implements Factory<LogProcessor<ProxyEventPb>> {
  private final LogProcessorModule module;

  private final Provider<Clock> clockProvider;

  private LogProcessorModule_ProvideProxyEventPbProcessorFactory(LogProcessorModule module,
      Provider<Clock> clockProvider) {
    this.module = module;
    this.clockProvider = clockProvider;
  }

  @Override
  public LogProcessor<ProxyEventPb> get() {
    // Each get asks clockProvider for a clock and calls the module again. This factory holds no
    // cached processor.
    return provideProxyEventPbProcessor(module, clockProvider.get());
  }

  public static LogProcessorModule_ProvideProxyEventPbProcessorFactory create(
      LogProcessorModule module, Provider<Clock> clockProvider) {
    return new LogProcessorModule_ProvideProxyEventPbProcessorFactory(module, clockProvider);
  }

  public static LogProcessor<ProxyEventPb> provideProxyEventPbProcessor(LogProcessorModule module,
      Clock clock) {
    // checkNotNullFromProvides makes a null processor from the module fail immediately with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideProxyEventPbProcessor(clock));
  }
}
