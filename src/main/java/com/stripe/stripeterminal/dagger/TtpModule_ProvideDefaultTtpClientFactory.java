/*
 * Builds a DefaultTtpClient by pulling seven dependencies from their providers and passing them,
 * with the TtpModule instance, to TtpModule.provideDefaultTtpClient. The PreFlightChecks it
 * consumes is the type that TtpModule_ProvidePreFlightChecksFactory produces, so a graph wiring
 * the two builds the pre-flight checks before the client. The module's result gets no null check
 * and is returned as is, unlike the factories here that wrap the call in Preconditions.
 */
package com.stripe.stripeterminal.dagger;

import android.content.Context;

import com.stripe.cots.common.DefaultTtpClient;
import com.stripe.cots.common.compatibility.PreFlightChecks;
import com.stripe.logging.terminal.log.LoggerFactory;
import com.stripe.stripeterminal.internal.common.log.ErrorReporter;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TtpModule_ProvideDefaultTtpClientFactory implements Factory<DefaultTtpClient> {
  // Module whose provideDefaultTtpClient method does the actual construction; every get() call
  // goes through it.
  private final TtpModule module;

  private final Provider<Context> applicationContextProvider;

  // Yields a boxed Boolean that get() unboxes into the boolean parameter, so a null from this
  // provider throws NullPointerException inside get().
  private final Provider<Boolean> isTtpIncludedProvider;

  private final Provider<PreFlightChecks> preFlightChecksProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<CoroutineScope> appScopeProvider;

  private final Provider<LoggerFactory> loggerFactoryProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private TtpModule_ProvideDefaultTtpClientFactory(TtpModule module,
      Provider<Context> applicationContextProvider, Provider<Boolean> isTtpIncludedProvider,
      Provider<PreFlightChecks> preFlightChecksProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<CoroutineScope> appScopeProvider,
      Provider<LoggerFactory> loggerFactoryProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
    this.isTtpIncludedProvider = isTtpIncludedProvider;
    this.preFlightChecksProvider = preFlightChecksProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.appScopeProvider = appScopeProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  // Resolves every provider at call time, left to right in parameter order, and caches nothing, so
  // each call asks the module for a new client.
  @Override
  public DefaultTtpClient get() {
    return provideDefaultTtpClient(module, applicationContextProvider.get(), isTtpIncludedProvider.get(), preFlightChecksProvider.get(), dispatcherProvider.get(), appScopeProvider.get(), loggerFactoryProvider.get(), errorReporterProvider.get());
  }

  public static TtpModule_ProvideDefaultTtpClientFactory create(TtpModule module,
      Provider<Context> applicationContextProvider, Provider<Boolean> isTtpIncludedProvider,
      Provider<PreFlightChecks> preFlightChecksProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<CoroutineScope> appScopeProvider,
      Provider<LoggerFactory> loggerFactoryProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    return new TtpModule_ProvideDefaultTtpClientFactory(module, applicationContextProvider, isTtpIncludedProvider, preFlightChecksProvider, dispatcherProvider, appScopeProvider, loggerFactoryProvider, errorReporterProvider);
  }

  // Static entry point that takes already-resolved values, so a client can be built without
  // Provider wrappers; it forwards them unchanged to the module.
  public static DefaultTtpClient provideDefaultTtpClient(TtpModule instance, Context applicationContext,
      boolean isTtpIncluded, PreFlightChecks preFlightChecks, CoroutineDispatcher dispatcher,
      CoroutineScope appScope, LoggerFactory loggerFactory, ErrorReporter errorReporter) {
    return instance.provideDefaultTtpClient(applicationContext, isTtpIncluded, preFlightChecks, dispatcher, appScope, loggerFactory, errorReporter);
  }
}
