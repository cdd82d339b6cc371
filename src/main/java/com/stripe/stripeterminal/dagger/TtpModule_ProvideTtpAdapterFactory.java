/*
 * Builds a TtpAdapter for Dagger from a TtpModule and fifteen collaborators, each reached through
 * its own provider. The static create method wraps the module and the provider handles in a
 * factory. Each get call then resolves every provider and passes the values, in a fixed order,
 * through the static provideTtpAdapter to the module's own provideTtpAdapter method. The factory
 * holds no state beyond these final references and keeps no adapter between calls.
 */
package com.stripe.stripeterminal.dagger;

import com.stripe.cots.common.DefaultTtpClient;
import com.stripe.cots.common.ExpiringValueFactory;
import com.stripe.cots.common.NfcAntennaLogger;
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
 * Holds one TtpModule and one provider for each adapter dependency; every field is final and set
 * once in the constructor, so a factory does not change after create returns.
 */
public final class TtpModule_ProvideTtpAdapterFactory implements Factory<TtpAdapter> {
  /**
   * The adapter is built by calling this module instance, not a static method, unlike the
   * validator factory, which goes through ValidatorModule.INSTANCE.
   */
  private final TtpModule module;

  private final Provider<ApplicationInformationProvider> applicationInformationProvider;

  private final Provider<DefaultTtpClient> defaultTtpClientProvider;

  private final Provider<TerminalStatusManager> terminalStatusManagerProvider;

  private final Provider<ActiveConnectionTypeProvider> activeConnectionTypeProvider;

  private final Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider;

  /**
   * Supplies the CoroutineScope passed to the adapter as appScope; which scope arrives depends on
   * how the graph binds CoroutineScope, not on this class.
   */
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

  /**
   * Resolves all fifteen providers again on every call, so whether the adapter gets shared or new
   * dependency instances depends on how each provider is scoped. Nothing is cached here, so a
   * second get call asks the module for an adapter again.
   */
  @Override
  public TtpAdapter get() {
    return provideTtpAdapter(module, applicationInformationProvider.get(),
        defaultTtpClientProvider.get(), terminalStatusManagerProvider.get(),
        activeConnectionTypeProvider.get(), featureFlagsRepositoryProvider.get(), appScopeProvider.get(), nfcAntennaLoggerProvider.get(), loggerFactoryProvider.get(), settingsRepositoryProvider.get(), transactionRepositoryProvider.get(), expiringValueFactoryProvider.get(), sessionTokenRepositoryProvider.get(), localeConfigRepositoryProvider.get(), transactionLocaleRepositoryProvider.get(), resourceRepositoryProvider.get());
  }

  /**
   * Private, so instances come only through create; it only stores references and resolves
   * nothing, so building the factory creates no dependencies yet.
   */
  private TtpModule_ProvideTtpAdapterFactory(TtpModule module,
      Provider<ApplicationInformationProvider> applicationInformationProvider,
      Provider<DefaultTtpClient> defaultTtpClientProvider,
      Provider<TerminalStatusManager> terminalStatusManagerProvider,
      Provider<ActiveConnectionTypeProvider> activeConnectionTypeProvider,
      Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider,
      Provider<CoroutineScope> appScopeProvider,
      Provider<NfcAntennaLogger> nfcAntennaLoggerProvider,
      Provider<LoggerFactory> loggerFactoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<TransactionRepository> transactionRepositoryProvider, Provider<ExpiringValueFactory> expiringValueFactoryProvider, Provider<SessionTokenRepository> sessionTokenRepositoryProvider, Provider<LocaleConfigRepository> localeConfigRepositoryProvider, Provider<TransactionLocaleRepository> transactionLocaleRepositoryProvider, Provider<ResourceRepository> resourceRepositoryProvider) {
    this.module = module;
    this.applicationInformationProvider = applicationInformationProvider;
    this.defaultTtpClientProvider = defaultTtpClientProvider;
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

  /**
   * Wires the factory into a graph. Every parameter has a distinct type, so a call with the
   * arguments out of order fails to compile rather than silently swapping dependencies.
   */
  public static TtpModule_ProvideTtpAdapterFactory create(TtpModule module,
      Provider<ApplicationInformationProvider> applicationInformationProvider,
      Provider<DefaultTtpClient> defaultTtpClientProvider,
      Provider<TerminalStatusManager> terminalStatusManagerProvider,
      Provider<ActiveConnectionTypeProvider> activeConnectionTypeProvider,
      Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider,
      Provider<CoroutineScope> appScopeProvider,
      Provider<NfcAntennaLogger> nfcAntennaLoggerProvider,
      Provider<LoggerFactory> loggerFactoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<TransactionRepository> transactionRepositoryProvider, Provider<ExpiringValueFactory> expiringValueFactoryProvider, Provider<SessionTokenRepository> sessionTokenRepositoryProvider, Provider<LocaleConfigRepository> localeConfigRepositoryProvider, Provider<TransactionLocaleRepository> transactionLocaleRepositoryProvider, Provider<ResourceRepository> resourceRepositoryProvider) {
    return new TtpModule_ProvideTtpAdapterFactory(module, applicationInformationProvider, defaultTtpClientProvider, terminalStatusManagerProvider, activeConnectionTypeProvider, featureFlagsRepositoryProvider, appScopeProvider, nfcAntennaLoggerProvider, loggerFactoryProvider, settingsRepositoryProvider, transactionRepositoryProvider, expiringValueFactoryProvider, sessionTokenRepositoryProvider, localeConfigRepositoryProvider, transactionLocaleRepositoryProvider, resourceRepositoryProvider);
  }

  /**
   * Lets callers build an adapter from values they have already resolved, without a factory
   * instance; get delegates here, so both routes reach the module with the same argument order.
   */
  public static TtpAdapter provideTtpAdapter(TtpModule module,
      ApplicationInformationProvider applicationInformationProvider,
      DefaultTtpClient defaultTtpClient, TerminalStatusManager terminalStatusManager,
      ActiveConnectionTypeProvider activeConnectionTypeProvider,
      FeatureFlagsRepository featureFlagsRepository, CoroutineScope appScope,
      NfcAntennaLogger nfcAntennaLogger,
      LoggerFactory loggerFactory, SettingsRepository settingsRepository, TransactionRepository transactionRepository, ExpiringValueFactory expiringValueFactory, SessionTokenRepository sessionTokenRepository, LocaleConfigRepository localeConfigRepository, TransactionLocaleRepository transactionLocaleRepository, ResourceRepository resourceRepository) {
    // Returns whatever the module produces, as it is.
    return module.provideTtpAdapter(applicationInformationProvider, defaultTtpClient, terminalStatusManager, activeConnectionTypeProvider, featureFlagsRepository, appScope, nfcAntennaLogger, loggerFactory, settingsRepository, transactionRepository, expiringValueFactory, sessionTokenRepository, localeConfigRepository, transactionLocaleRepository, resourceRepository);
  }
}
