/*
 * Builds the SimulatedTtpClient from the same inputs as the default client factory plus a
 * SimulatorConfigurationRepository, delegating to TtpModule.provideSimulatedTtpClient. It takes
 * the PreFlightChecks built by the pre-flight checks factory and yields the client that
 * TtpModule_ProvideSimulatedTtpAdapterFactory consumes. Providers are stored at creation and
 * resolved only in get(). The module's result is returned without a null check.
 */
package com.stripe.stripeterminal.dagger;

import android.content.Context;

import com.stripe.cots.common.SimulatedTtpClient;
import com.stripe.cots.common.compatibility.PreFlightChecks;
import com.stripe.logging.terminal.log.LoggerFactory;
import com.stripe.stripeterminal.internal.common.adapter.SimulatorConfigurationRepository;
import com.stripe.stripeterminal.internal.common.log.ErrorReporter;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TtpModule_ProvideSimulatedTtpClientFactory implements Factory<SimulatedTtpClient> {
  private final TtpModule module;

  private final Provider<Context> applicationContextProvider;

  // Boxed Boolean that is unboxed when passed as the boolean parameter in get(); a null value from
  // this provider makes get() throw NullPointerException before the module method runs.
  private final Provider<Boolean> isTtpIncludedProvider;

  private final Provider<PreFlightChecks> preFlightChecksProvider;

  // The one input the default client factory lacks; every parameter list here places it between
  // preFlightChecks and dispatcher, matching the module method's order.
  private final Provider<SimulatorConfigurationRepository> simulatorConfigurationRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<CoroutineScope> appScopeProvider;

  private final Provider<LoggerFactory> loggerFactoryProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  // Only stores references and invokes no provider, so building the factory does not trigger
  // creation of any dependency.
  private TtpModule_ProvideSimulatedTtpClientFactory(TtpModule module,
      Provider<Context> applicationContextProvider, Provider<Boolean> isTtpIncludedProvider,
      Provider<PreFlightChecks> preFlightChecksProvider,
      Provider<SimulatorConfigurationRepository> simulatorConfigurationRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<CoroutineScope> appScopeProvider,
      Provider<LoggerFactory> loggerFactoryProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
    this.isTtpIncludedProvider = isTtpIncludedProvider;
    this.preFlightChecksProvider = preFlightChecksProvider;
    this.simulatorConfigurationRepositoryProvider = simulatorConfigurationRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.appScopeProvider = appScopeProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  // Resolves all eight providers left to right on every call and caches nothing, so each request
  // reaches the module again.
  @Override
  public SimulatedTtpClient get() {
    return provideSimulatedTtpClient(module, applicationContextProvider.get(), isTtpIncludedProvider.get(), preFlightChecksProvider.get(), simulatorConfigurationRepositoryProvider.get(), dispatcherProvider.get(), appScopeProvider.get(), loggerFactoryProvider.get(), errorReporterProvider.get());
  }

  public static TtpModule_ProvideSimulatedTtpClientFactory create(TtpModule module,
      Provider<Context> applicationContextProvider, Provider<Boolean> isTtpIncludedProvider,
      Provider<PreFlightChecks> preFlightChecksProvider,
      Provider<SimulatorConfigurationRepository> simulatorConfigurationRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<CoroutineScope> appScopeProvider,
      Provider<LoggerFactory> loggerFactoryProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    return new TtpModule_ProvideSimulatedTtpClientFactory(module, applicationContextProvider, isTtpIncludedProvider, preFlightChecksProvider, simulatorConfigurationRepositoryProvider, dispatcherProvider, appScopeProvider, loggerFactoryProvider, errorReporterProvider);
  }

  // Static variant taking resolved values; it forwards them unchanged, so the boolean and the
  // repository reach the module exactly as given.
  public static SimulatedTtpClient provideSimulatedTtpClient(TtpModule instance,
      Context applicationContext, boolean isTtpIncluded, PreFlightChecks preFlightChecks,
      SimulatorConfigurationRepository simulatorConfigurationRepository,
      CoroutineDispatcher dispatcher, CoroutineScope appScope, LoggerFactory loggerFactory,
      ErrorReporter errorReporter) {
    return instance.provideSimulatedTtpClient(applicationContext, isTtpIncluded, preFlightChecks, simulatorConfigurationRepository, dispatcher, appScope, loggerFactory, errorReporter);
  }
}
