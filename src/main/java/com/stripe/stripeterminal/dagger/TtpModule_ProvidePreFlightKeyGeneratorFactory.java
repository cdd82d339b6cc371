/*
 * Creates the PreFlightKeyGenerator by resolving four providers and passing them, with the
 * TtpModule, to providePreFlightKeyGenerator. Its StrongBoxEnforcement input is the type
 * TtpModule_ProvideStrongBoxEnforcementFactory produces, and its output is the key generator that
 * the pre-flight checks factory takes, so the three factories form a chain.
 * Preconditions.checkNotNullFromProvides turns a null from the module into a NullPointerException.
 */
package com.stripe.stripeterminal.dagger;

import android.content.Context;

import com.stripe.core.device.BuildValues;
import com.stripe.cots.common.compatibility.PreFlightKeyGenerator;
import com.stripe.cots.common.compatibility.StrongBoxEnforcement;
import com.stripe.logging.terminal.log.LoggerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TtpModule_ProvidePreFlightKeyGeneratorFactory implements Factory<PreFlightKeyGenerator> {
  private final TtpModule module;

  private final Provider<Context> applicationContextProvider;

  private final Provider<BuildValues> buildValuesProvider;

  // Resolved again on each get() call, together with the other three providers, in constructor
  // order.
  private final Provider<StrongBoxEnforcement> strongBoxEnforcementProvider;

  private final Provider<LoggerFactory> loggerFactoryProvider;

  private TtpModule_ProvidePreFlightKeyGeneratorFactory(TtpModule module,
      Provider<Context> applicationContextProvider, Provider<BuildValues> buildValuesProvider,
      Provider<StrongBoxEnforcement> strongBoxEnforcementProvider,
      Provider<LoggerFactory> loggerFactoryProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
    this.buildValuesProvider = buildValuesProvider;
    this.strongBoxEnforcementProvider = strongBoxEnforcementProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  // Each call goes to the static method below and then to the module, so any caching of the
  // generator has to happen outside this class.
  @Override
  public PreFlightKeyGenerator get() {
    return providePreFlightKeyGenerator(module, applicationContextProvider.get(), buildValuesProvider.get(), strongBoxEnforcementProvider.get(), loggerFactoryProvider.get());
  }

  public static TtpModule_ProvidePreFlightKeyGeneratorFactory create(TtpModule module,
      Provider<Context> applicationContextProvider, Provider<BuildValues> buildValuesProvider,
      Provider<StrongBoxEnforcement> strongBoxEnforcementProvider,
      Provider<LoggerFactory> loggerFactoryProvider) {
    return new TtpModule_ProvidePreFlightKeyGeneratorFactory(module, applicationContextProvider, buildValuesProvider, strongBoxEnforcementProvider, loggerFactoryProvider);
  }

  // Accepts plain values, so the generator can be built from explicit arguments without any
  // Provider.
  public static PreFlightKeyGenerator providePreFlightKeyGenerator(TtpModule instance,
      Context applicationContext, BuildValues buildValues,
      StrongBoxEnforcement strongBoxEnforcement, LoggerFactory loggerFactory) {
    return Preconditions.checkNotNullFromProvides(instance.providePreFlightKeyGenerator(applicationContext, buildValues, strongBoxEnforcement, loggerFactory));
  }
}
