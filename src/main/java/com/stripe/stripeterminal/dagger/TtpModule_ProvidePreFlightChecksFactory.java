/*
 * Produces PreFlightChecks by resolving five providers and passing them, with the TtpModule, to
 * providePreFlightChecks. It consumes a PreFlightKeyGenerator, which is the type
 * TtpModule_ProvidePreFlightKeyGeneratorFactory produces, and both TTP client factories in this
 * package take its output. The module's result goes through
 * Preconditions.checkNotNullFromProvides, so a null is rejected with a NullPointerException and
 * never reaches the clients.
 */
package com.stripe.stripeterminal.dagger;

import android.content.Context;

import com.stripe.core.device.BuildValues;
import com.stripe.cots.common.compatibility.PreFlightChecks;
import com.stripe.cots.common.compatibility.PreFlightKeyGenerator;
import com.stripe.logging.terminal.log.LoggerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Silences unchecked and raw-type warnings for the Provider generics in this class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TtpModule_ProvidePreFlightChecksFactory implements Factory<PreFlightChecks> {
  private final TtpModule module;

  private final Provider<Context> applicationContextProvider;

  private final Provider<CoroutineScope> appScopeProvider;

  private final Provider<BuildValues> buildValuesProvider;

  private final Provider<LoggerFactory> loggerFactoryProvider;

  private final Provider<PreFlightKeyGenerator> keyGeneratorProvider;

  private TtpModule_ProvidePreFlightChecksFactory(TtpModule module,
      Provider<Context> applicationContextProvider, Provider<CoroutineScope> appScopeProvider,
      Provider<BuildValues> buildValuesProvider, Provider<LoggerFactory> loggerFactoryProvider,
      Provider<PreFlightKeyGenerator> keyGeneratorProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
    this.appScopeProvider = appScopeProvider;
    this.buildValuesProvider = buildValuesProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
    this.keyGeneratorProvider = keyGeneratorProvider;
  }

  // Reads each provider only when a PreFlightChecks is requested, so no dependency is created when
  // the factory itself is built; nothing is stored between calls.
  @Override
  public PreFlightChecks get() {
    return providePreFlightChecks(module, applicationContextProvider.get(), appScopeProvider.get(), buildValuesProvider.get(), loggerFactoryProvider.get(), keyGeneratorProvider.get());
  }

  // The only way to get an instance, since the constructor is private; it just stores the
  // providers and resolves none of them.
  public static TtpModule_ProvidePreFlightChecksFactory create(TtpModule module,
      Provider<Context> applicationContextProvider, Provider<CoroutineScope> appScopeProvider,
      Provider<BuildValues> buildValuesProvider, Provider<LoggerFactory> loggerFactoryProvider,
      Provider<PreFlightKeyGenerator> keyGeneratorProvider) {
    return new TtpModule_ProvidePreFlightChecksFactory(module, applicationContextProvider, appScopeProvider, buildValuesProvider, loggerFactoryProvider, keyGeneratorProvider);
  }

  public static PreFlightChecks providePreFlightChecks(TtpModule instance,
      Context applicationContext, CoroutineScope appScope, BuildValues buildValues,
      LoggerFactory loggerFactory, PreFlightKeyGenerator keyGenerator) {
    return Preconditions.checkNotNullFromProvides(instance.providePreFlightChecks(applicationContext, appScope, buildValues, loggerFactory, keyGenerator));
  }
}
