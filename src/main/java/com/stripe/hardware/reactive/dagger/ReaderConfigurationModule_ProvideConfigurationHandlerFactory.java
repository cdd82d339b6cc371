/*
 * Builds a ConfigurationHandler for Dagger from six dependencies: an update controller, a device
 * info repository, a reactive configuration listener, a transaction repository, a domestic debit
 * AID parser and a logger factory. The factory stores one provider per dependency. get() resolves
 * all six before handing them to the static provideConfigurationHandler. That method forwards them
 * to ReaderConfigurationModule.INSTANCE and turns a null result into a NullPointerException.
 * Instances come only from create(), since the constructor is private.
 */
package com.stripe.hardware.reactive.dagger;

import com.stripe.core.hardware.reactive.emv.ConfigurationHandler;
import com.stripe.core.hardware.reactive.emv.ReactiveConfigurationListener;
import com.stripe.core.hardware.updates.ReaderConfigurationUpdateController;
import com.stripe.device.DeviceInfoRepository;
import com.stripe.hardware.emv.DomesticDebitAidsParser;
import com.stripe.logging.terminal.log.LoggerFactory;
import com.stripe.restclient.CoreTransactionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ReaderConfigurationModule_ProvideConfigurationHandlerFactory implements Factory<ConfigurationHandler> {
  /**
   * Providers are kept instead of resolved values, so none of the six dependencies is read at
   * construction. Each one is looked up only when get() runs.
   */
  private final Provider<ReaderConfigurationUpdateController> configurationUpdateControllerProvider;

  private final Provider<DeviceInfoRepository> deviceInfoRepositoryProvider;

  private final Provider<ReactiveConfigurationListener> configListenerProvider;

  private final Provider<CoreTransactionRepository> transactionRepositoryProvider;

  private final Provider<DomesticDebitAidsParser> domesticDebitAidsParserProvider;

  private final Provider<LoggerFactory> loggerFactoryProvider;

  private ReaderConfigurationModule_ProvideConfigurationHandlerFactory(
      Provider<ReaderConfigurationUpdateController> configurationUpdateControllerProvider,
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider,
      Provider<ReactiveConfigurationListener> configListenerProvider,
      Provider<CoreTransactionRepository> transactionRepositoryProvider,
      Provider<DomesticDebitAidsParser> domesticDebitAidsParserProvider,
      Provider<LoggerFactory> loggerFactoryProvider) {
    this.configurationUpdateControllerProvider = configurationUpdateControllerProvider;
    this.deviceInfoRepositoryProvider = deviceInfoRepositoryProvider;
    this.configListenerProvider = configListenerProvider;
    this.transactionRepositoryProvider = transactionRepositoryProvider;
    this.domesticDebitAidsParserProvider = domesticDebitAidsParserProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public ConfigurationHandler get() {
    // Java evaluates these provider calls left to right, so the update controller is resolved
    // first and the logger factory last. If any provider throws, the ones after it are never
    // resolved.
    return provideConfigurationHandler(configurationUpdateControllerProvider.get(), deviceInfoRepositoryProvider.get(), configListenerProvider.get(), transactionRepositoryProvider.get(), domesticDebitAidsParserProvider.get(), loggerFactoryProvider.get());
  }

  /**
   * This is the only way outside the class to obtain the factory. Its parameter order mirrors the
   * constructor and the module method, and each provider keeps its position through all three.
   */
  public static ReaderConfigurationModule_ProvideConfigurationHandlerFactory create(
      Provider<ReaderConfigurationUpdateController> configurationUpdateControllerProvider,
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider,
      Provider<ReactiveConfigurationListener> configListenerProvider,
      Provider<CoreTransactionRepository> transactionRepositoryProvider,
      Provider<DomesticDebitAidsParser> domesticDebitAidsParserProvider,
      Provider<LoggerFactory> loggerFactoryProvider) {
    return new ReaderConfigurationModule_ProvideConfigurationHandlerFactory(configurationUpdateControllerProvider, deviceInfoRepositoryProvider, configListenerProvider, transactionRepositoryProvider, domesticDebitAidsParserProvider, loggerFactoryProvider);
  }

  /**
   * Being static, this lets a caller that already holds the six dependencies get a handler without
   * wrapping them in providers, and the same null check still applies.
   */
  public static ConfigurationHandler provideConfigurationHandler(
      ReaderConfigurationUpdateController configurationUpdateController,
      DeviceInfoRepository deviceInfoRepository, ReactiveConfigurationListener configListener,
      CoreTransactionRepository transactionRepository,
      DomesticDebitAidsParser domesticDebitAidsParser, LoggerFactory loggerFactory) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so get()
    // never yields a null handler.
    return Preconditions.checkNotNullFromProvides(ReaderConfigurationModule.INSTANCE.provideConfigurationHandler(configurationUpdateController, deviceInfoRepository, configListener, transactionRepository, domesticDebitAidsParser, loggerFactory));
  }
}
