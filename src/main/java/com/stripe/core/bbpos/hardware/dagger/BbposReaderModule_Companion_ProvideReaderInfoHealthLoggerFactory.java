/*
 * Produces the ReaderInfoHealthLogger by resolving a HealthLoggerBuilder and passing it to
 * BbposReaderModule.Companion. The result is checked for null before it is returned.
 */
package com.stripe.core.bbpos.hardware.dagger;

import com.stripe.hardware.reactive.ReaderInfoHealthLogger;
import com.stripe.jvmcore.logging.HealthLoggerBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BbposReaderModule_Companion_ProvideReaderInfoHealthLoggerFactory implements Factory<ReaderInfoHealthLogger> {
  /**
   * Resolved on every get(), so each logger is built from whatever builder the binding supplies at
   * that moment.
   */
  private final Provider<HealthLoggerBuilder> healthLoggerBuilderProvider;

  @Override
  public ReaderInfoHealthLogger get() {
    return provideReaderInfoHealthLogger(healthLoggerBuilderProvider.get());
  }

  private BbposReaderModule_Companion_ProvideReaderInfoHealthLoggerFactory(
      Provider<HealthLoggerBuilder> healthLoggerBuilderProvider) {
    this.healthLoggerBuilderProvider = healthLoggerBuilderProvider;
  }

  public static BbposReaderModule_Companion_ProvideReaderInfoHealthLoggerFactory create(
      Provider<HealthLoggerBuilder> healthLoggerBuilderProvider) {
    return new BbposReaderModule_Companion_ProvideReaderInfoHealthLoggerFactory(healthLoggerBuilderProvider);
  }

  /**
   * Can be called directly with a builder and skips the provider. A null logger from the companion
   * throws NullPointerException.
   */
  public static ReaderInfoHealthLogger provideReaderInfoHealthLogger(
      HealthLoggerBuilder healthLoggerBuilder) {
    return Preconditions.checkNotNullFromProvides(BbposReaderModule.Companion.provideReaderInfoHealthLogger(healthLoggerBuilder));
  }
}
