/*
 * Assembles the simulated TtpAdapter from fifteen dependencies plus the TtpModule and leaves the
 * construction to TtpModule.provideSimulatedTtpAdapter. Its SimulatedTtpClient input is the type
 * TtpModule_ProvideSimulatedTtpClientFactory produces, and that factory in turn consumes
 * PreFlightChecks, which puts this adapter at the end of the chain of factories in this package.
 * The fields, constructor parameters, get() arguments and module call all follow one fixed order.
 * The module's result is returned without a null check.
 */
package com.stripe.stripeterminal.dagger;

import com.stripe.cots.common.ExpiringValueFactory;
import com.stripe.cots.common.NfcAntennaLogger;
import com.stripe.cots.common.SimulatedTtpClient;
import com.stripe.jvmcore.featureflag.FeatureFlagsRepository;
import com.stripe.localeconfig.LocaleConfigRepository;
import com.stripe.logging.terminal.log.LoggerFactory;
import com.stripe.stripeterminal.internal.common.ActiveConnectionTypeProvider;
import com.stripe.stripeterminal.internal.common.TerminalStatusManager;
import com.stripe.stripeterminal.internal.common.adapter.TtpAdapter;
import com.stripe.stripeterminal.internal.common.resourcerepository.ResourceRepository;
import com.stripe.terminal.appinfo.ApplicationInformationProvider;
import com.stripe.terminal.tokenrepositories.SessionTokenRepository;
import com.stripe.transaction.SettingsRepository;
import com.stripe.transaction.TransactionLocaleRepository;
import com.stripe.transaction.TransactionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Silences unchecked and raw-type warnings raised by the Provider generics.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TtpModule_ProvideSimulatedTtpAdapterFactory implements Factory<TtpAdapter> {
  // Held directly rather than behind a Provider, so the same module object serves every get()
  // call.
  private final TtpModule module;

  // The field name matches the injected type's name, which already ends in Provider; the field is
  // a Provider of an ApplicationInformationProvider, and get() calls its get() to obtain that
  // instance.
  private final Provider<ApplicationInformationProvider> applicationInformationProvider;

  // Resolved on every get(), so the adapter receives whatever SimulatedTtpClient this provider
  // returns at that moment, not one captured when the factory was constructed.
  private final Provider<SimulatedTtpClient> simulatedTtpClientProvider;

  private final Provider<TerminalStatusManager> terminalStatusManagerProvider;

  // Like applicationInformationProvider, this wraps a type whose own name ends in Provider, and it
  // is resolved once for each adapter built.
  private final Provider<ActiveConnectionTypeProvider> activeConnectionTypeProvider;

  private final Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider;

  // Application-wide coroutine scope handed to the adapter; the client factories in this package
  // take the same type.
  private final Provider<CoroutineScope> appScopeProvider;

  private final Provider<NfcAntennaLogger> nfcAntennaLoggerProvider;

  private final Provider<LoggerFactory> loggerFactoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<TransactionRepository> transactionRepositoryProvider;

  private final Provider<ExpiringValueFactory> expiringValueFactoryProvider;

  private final Provider<SessionTokenRepository> sessionTokenRepositoryProvider;

  private final Provider<LocaleConfigRepository> localeConfigRepositoryProvider;

  private final Provider<TransactionLocaleRepository> transactionLocaleRepositoryProvider;

  private final Provider<ResourceRepository> resourceRepositoryProvider;

  // Instances come only from create, which passes the sixteen arguments through in the same order;
  // adding a dependency means changing the fields, this constructor, create, get and the static
  // method together.
  private TtpModule_ProvideSimulatedTtpAdapterFactory(TtpModule module,
      Provider<ApplicationInformationProvider> applicationInformationProvider,
      Provider<SimulatedTtpClient> simulatedTtpClientProvider,
      Provider<TerminalStatusManager> terminalStatusManagerProvider,
      Provider<ActiveConnectionTypeProvider> activeConnectionTypeProvider,
      Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider,
      Provider<CoroutineScope> appScopeProvider, Provider<NfcAntennaLogger> nfcAntennaLoggerProvider,
      Provider<LoggerFactory> loggerFactoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<TransactionRepository> transactionRepositoryProvider,
      Provider<ExpiringValueFactory> expiringValueFactoryProvider,
      Provider<SessionTokenRepository> sessionTokenRepositoryProvider,
      Provider<LocaleConfigRepository> localeConfigRepositoryProvider,
      Provider<TransactionLocaleRepository> transactionLocaleRepositoryProvider,
      Provider<ResourceRepository> resourceRepositoryProvider) {
    this.module = module;
    this.applicationInformationProvider = applicationInformationProvider;
    this.simulatedTtpClientProvider = simulatedTtpClientProvider;
    this.terminalStatusManagerProvider = terminalStatusManagerProvider;
    this.activeConnectionTypeProvider = activeConnectionTypeProvider;
    this.featureFlagsRepositoryProvider = featureFlagsRepositoryProvider;
    this.appScopeProvider = appScopeProvider;
    this.nfcAntennaLoggerProvider = nfcAntennaLoggerProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.transactionRepositoryProvider = transactionRepositoryProvider;
    this.expiringValueFactoryProvider = expiringValueFactoryProvider;
    this.sessionTokenRepositoryProvider = sessionTokenRepositoryProvider;
    this.localeConfigRepositoryProvider = localeConfigRepositoryProvider;
    this.transactionLocaleRepositoryProvider = transactionLocaleRepositoryProvider;
    this.resourceRepositoryProvider = resourceRepositoryProvider;
  }

  // Calls get() on all fifteen providers, left to right in parameter order, before the module is
  // invoked, so a provider that throws stops construction before any later provider is resolved.
  @Override
  public TtpAdapter get() {
    return provideSimulatedTtpAdapter(module, applicationInformationProvider.get(), simulatedTtpClientProvider.get(), terminalStatusManagerProvider.get(), activeConnectionTypeProvider.get(), featureFlagsRepositoryProvider.get(), appScopeProvider.get(), nfcAntennaLoggerProvider.get(), loggerFactoryProvider.get(), settingsRepositoryProvider.get(), transactionRepositoryProvider.get(), expiringValueFactoryProvider.get(), sessionTokenRepositoryProvider.get(), localeConfigRepositoryProvider.get(), transactionLocaleRepositoryProvider.get(), resourceRepositoryProvider.get());
  }

  // Stores providers rather than instances, so the graph can build this factory before any of the
  // dependencies exists.
  public static TtpModule_ProvideSimulatedTtpAdapterFactory create(TtpModule module,
      Provider<ApplicationInformationProvider> applicationInformationProvider,
      Provider<SimulatedTtpClient> simulatedTtpClientProvider,
      Provider<TerminalStatusManager> terminalStatusManagerProvider,
      Provider<ActiveConnectionTypeProvider> activeConnectionTypeProvider,
      Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider,
      Provider<CoroutineScope> appScopeProvider, Provider<NfcAntennaLogger> nfcAntennaLoggerProvider,
      Provider<LoggerFactory> loggerFactoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<TransactionRepository> transactionRepositoryProvider,
      Provider<ExpiringValueFactory> expiringValueFactoryProvider,
      Provider<SessionTokenRepository> sessionTokenRepositoryProvider,
      Provider<LocaleConfigRepository> localeConfigRepositoryProvider,
      Provider<TransactionLocaleRepository> transactionLocaleRepositoryProvider,
      Provider<ResourceRepository> resourceRepositoryProvider) {
    return new TtpModule_ProvideSimulatedTtpAdapterFactory(module, applicationInformationProvider, simulatedTtpClientProvider, terminalStatusManagerProvider, activeConnectionTypeProvider, featureFlagsRepositoryProvider, appScopeProvider, nfcAntennaLoggerProvider, loggerFactoryProvider, settingsRepositoryProvider, transactionRepositoryProvider, expiringValueFactoryProvider, sessionTokenRepositoryProvider, localeConfigRepositoryProvider, transactionLocaleRepositoryProvider, resourceRepositoryProvider);
  }

  // Takes resolved instances so the adapter can be built from explicit arguments; it passes all
  // fifteen straight to the module in the order the module method declares.
  public static TtpAdapter provideSimulatedTtpAdapter(TtpModule instance,
      ApplicationInformationProvider applicationInformationProvider,
      SimulatedTtpClient simulatedTtpClient, TerminalStatusManager terminalStatusManager,
      ActiveConnectionTypeProvider activeConnectionTypeProvider,
      FeatureFlagsRepository featureFlagsRepository, CoroutineScope appScope,
      NfcAntennaLogger nfcAntennaLogger, LoggerFactory loggerFactory,
      SettingsRepository settingsRepository, TransactionRepository transactionRepository,
      ExpiringValueFactory expiringValueFactory, SessionTokenRepository sessionTokenRepository,
      LocaleConfigRepository localeConfigRepository,
      TransactionLocaleRepository transactionLocaleRepository,
      ResourceRepository resourceRepository) {
    // No Preconditions check here, so whatever the module returns, null included, is what get()
    // hands back.
    return instance.provideSimulatedTtpAdapter(applicationInformationProvider, simulatedTtpClient, terminalStatusManager, activeConnectionTypeProvider, featureFlagsRepository, appScope, nfcAntennaLogger, loggerFactory, settingsRepository, transactionRepository, expiringValueFactory, sessionTokenRepository, localeConfigRepository, transactionLocaleRepository, resourceRepository);
  }
}
