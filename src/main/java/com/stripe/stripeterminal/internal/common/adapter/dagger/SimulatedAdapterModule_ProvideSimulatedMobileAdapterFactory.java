/*
 * Builds a SimulatedMobileAdapter from twelve injected providers. The static create method stores
 * the providers in final fields, and nothing else. Each call to get() resolves every provider
 * once, in a fixed order, and passes the values to provideSimulatedMobileAdapter. That method
 * calls the shared SimulatedAdapterModule.INSTANCE and rejects a null result. The static provide
 * method can also be called directly with values already in hand, which skips the providers. The
 * only state kept is the captured providers, so nothing is cached between calls.
 */
package com.stripe.stripeterminal.internal.common.adapter.dagger;

import com.stripe.core.bbpos.hardware.BbposReaderInfoFactory;
import com.stripe.core.readerupdate.UpdateClient;
import com.stripe.logging.terminal.log.LoggerFactory;
import com.stripe.stripeterminal.internal.common.TerminalStatusManager;
import com.stripe.stripeterminal.internal.common.adapter.SimulatedMobileAdapter;
import com.stripe.stripeterminal.internal.common.adapter.SimulatorConfigurationRepository;
import com.stripe.stripeterminal.internal.common.adapter.SimulatorMetadataProvider;
import com.stripe.stripeterminal.internal.common.deviceinfo.ReaderDeviceInfoFactory;
import com.stripe.terminal.appinfo.ApplicationInformationProvider;
import com.stripe.time.Clock;
import com.stripe.transaction.TransactionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Implements Dagger's Factory contract, so users of the factory only see get(). The twelve
 * providers are fixed at creation and never replaced, because every field is final.
 */
public final class SimulatedAdapterModule_ProvideSimulatedMobileAdapterFactory implements Factory<SimulatedMobileAdapter> {
  private final Provider<Clock> clockProvider;

  private final Provider<TransactionRepository> transactionRepositoryProvider;

  /**
   * Supplies the coroutine dispatcher that the adapter receives as mainDispatcher; this factory
   * only forwards it and dispatches nothing itself.
   */
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<SimulatorConfigurationRepository> simulatorConfigurationRepositoryProvider;

  private final Provider<TerminalStatusManager> statusManagerProvider;

  /**
   * This name has no extra Provider suffix, but it is still a Provider of an
   * ApplicationInformationProvider, so get() calls .get() on it.
   */
  private final Provider<ApplicationInformationProvider> applicationInformationProvider;

  private final Provider<BbposReaderInfoFactory> bbposReaderInfoFactoryProvider;

  private final Provider<UpdateClient> updateClientProvider;

  /**
   * The listener type is nested in UpdateClient but is bound separately from updateClientProvider,
   * so the two can resolve to different objects.
   */
  private final Provider<UpdateClient.OfflineConfigUpdateListener> offlineConfigUpdateListenerProvider;

  /**
   * Like applicationInformationProvider, this holds a Provider of a SimulatorMetadataProvider, not
   * the metadata provider itself.
   */
  private final Provider<SimulatorMetadataProvider> simulatorMetadataProvider;

  private final Provider<ReaderDeviceInfoFactory> readerDeviceInfoFactoryProvider;

  private final Provider<LoggerFactory> loggerFactoryProvider;

  @Override
  public SimulatedMobileAdapter get() {
    // Calls get() on each of the twelve providers, left to right in the argument list. A provider
    // whose get() builds a new object does so on every call. A provider that throws stops the
    // build before the module is reached.
    return provideSimulatedMobileAdapter(clockProvider.get(), transactionRepositoryProvider.get(), mainDispatcherProvider.get(), simulatorConfigurationRepositoryProvider.get(), statusManagerProvider.get(), applicationInformationProvider.get(), bbposReaderInfoFactoryProvider.get(), updateClientProvider.get(), offlineConfigUpdateListenerProvider.get(), simulatorMetadataProvider.get(), readerDeviceInfoFactoryProvider.get(), loggerFactoryProvider.get());
  }

  /**
   * Private, so create is the only way to build the factory. It stores the providers without
   * calling them, so no dependency is resolved until get().
   */
  private SimulatedAdapterModule_ProvideSimulatedMobileAdapterFactory(
      Provider<Clock> clockProvider,
      Provider<TransactionRepository> transactionRepositoryProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<SimulatorConfigurationRepository> simulatorConfigurationRepositoryProvider,
      Provider<TerminalStatusManager> statusManagerProvider,
      Provider<ApplicationInformationProvider> applicationInformationProvider,
      Provider<BbposReaderInfoFactory> bbposReaderInfoFactoryProvider,
      Provider<UpdateClient> updateClientProvider,
      Provider<UpdateClient.OfflineConfigUpdateListener> offlineConfigUpdateListenerProvider,
      Provider<SimulatorMetadataProvider> simulatorMetadataProvider,
      Provider<ReaderDeviceInfoFactory> readerDeviceInfoFactoryProvider,
      Provider<LoggerFactory> loggerFactoryProvider) {
    this.clockProvider = clockProvider;
    this.transactionRepositoryProvider = transactionRepositoryProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.simulatorConfigurationRepositoryProvider = simulatorConfigurationRepositoryProvider;
    this.statusManagerProvider = statusManagerProvider;
    this.applicationInformationProvider = applicationInformationProvider;
    this.bbposReaderInfoFactoryProvider = bbposReaderInfoFactoryProvider;
    this.updateClientProvider = updateClientProvider;
    this.offlineConfigUpdateListenerProvider = offlineConfigUpdateListenerProvider;
    this.simulatorMetadataProvider = simulatorMetadataProvider;
    this.readerDeviceInfoFactoryProvider = readerDeviceInfoFactoryProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  /**
   * The arguments are positional and must keep the constructor's order. Since all twelve Provider
   * types differ, swapping any two fails to compile.
   */
  public static SimulatedAdapterModule_ProvideSimulatedMobileAdapterFactory create(
      Provider<Clock> clockProvider, Provider<TransactionRepository> transactionRepositoryProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<SimulatorConfigurationRepository> simulatorConfigurationRepositoryProvider,
      Provider<TerminalStatusManager> statusManagerProvider,
      Provider<ApplicationInformationProvider> applicationInformationProvider,
      Provider<BbposReaderInfoFactory> bbposReaderInfoFactoryProvider,
      Provider<UpdateClient> updateClientProvider,
      Provider<UpdateClient.OfflineConfigUpdateListener> offlineConfigUpdateListenerProvider,
      Provider<SimulatorMetadataProvider> simulatorMetadataProvider,
      Provider<ReaderDeviceInfoFactory> readerDeviceInfoFactoryProvider,
      Provider<LoggerFactory> loggerFactoryProvider) {
    return new SimulatedAdapterModule_ProvideSimulatedMobileAdapterFactory(clockProvider, transactionRepositoryProvider, mainDispatcherProvider, simulatorConfigurationRepositoryProvider, statusManagerProvider, applicationInformationProvider, bbposReaderInfoFactoryProvider, updateClientProvider, offlineConfigUpdateListenerProvider, simulatorMetadataProvider, readerDeviceInfoFactoryProvider, loggerFactoryProvider);
  }

  /**
   * Callable without a factory instance when the values are already at hand; it adds only the null
   * check around the module call.
   */
  public static SimulatedMobileAdapter provideSimulatedMobileAdapter(Clock clock,
      TransactionRepository transactionRepository, CoroutineDispatcher mainDispatcher,
      SimulatorConfigurationRepository simulatorConfigurationRepository,
      TerminalStatusManager statusManager,
      ApplicationInformationProvider applicationInformationProvider,
      BbposReaderInfoFactory bbposReaderInfoFactory, UpdateClient updateClient,
      UpdateClient.OfflineConfigUpdateListener offlineConfigUpdateListener,
      SimulatorMetadataProvider simulatorMetadataProvider,
      ReaderDeviceInfoFactory readerDeviceInfoFactory, LoggerFactory loggerFactory) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null. So get()
    // either returns a non-null adapter or throws; null never reaches the graph.
    return Preconditions.checkNotNullFromProvides(SimulatedAdapterModule.INSTANCE.provideSimulatedMobileAdapter(clock, transactionRepository, mainDispatcher, simulatorConfigurationRepository, statusManager, applicationInformationProvider, bbposReaderInfoFactory, updateClient, offlineConfigUpdateListener, simulatorMetadataProvider, readerDeviceInfoFactory, loggerFactory));
  }
}
