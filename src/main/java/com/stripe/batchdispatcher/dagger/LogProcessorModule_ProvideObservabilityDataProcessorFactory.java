/*
 * Dagger factory that produces a LogProcessor for ObservabilityData by passing the clock from
 * clockProvider to the module's provideObservabilityDataProcessor.
 */
package com.stripe.batchdispatcher.dagger;

import com.stripe.batchdispatcher.collectors.LogProcessor;
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData;
import com.stripe.time.Clock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LogProcessorModule_ProvideObservabilityDataProcessorFactory implements Factory<LogProcessor<ObservabilityData>> {
  private final LogProcessorModule module;

  private final Provider<Clock> clockProvider;

  private LogProcessorModule_ProvideObservabilityDataProcessorFactory(LogProcessorModule module,
      Provider<Clock> clockProvider) {
    this.module = module;
    this.clockProvider = clockProvider;
  }

  @Override
  public LogProcessor<ObservabilityData> get() {
    // The clock is fetched from its provider on each get, and nothing is cached here, so every
    // call goes back to the module.
    return provideObservabilityDataProcessor(module, clockProvider.get());
  }

  public static LogProcessorModule_ProvideObservabilityDataProcessorFactory create(
      LogProcessorModule module, Provider<Clock> clockProvider) {
    return new LogProcessorModule_ProvideObservabilityDataProcessorFactory(module, clockProvider);
  }

  public static LogProcessor<ObservabilityData> provideObservabilityDataProcessor(
      LogProcessorModule module, Clock clock) {
    // A null return from the module becomes a NullPointerException instead of being handed to the
    // caller.
    return Preconditions.checkNotNullFromProvides(module.provideObservabilityDataProcessor(clock));
  }
}
