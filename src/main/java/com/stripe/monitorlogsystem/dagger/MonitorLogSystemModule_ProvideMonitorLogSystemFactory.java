/*
 * Builds a MonitorLogSystem for Dagger by forwarding to
 * MonitorLogSystemModule.provideMonitorLogSystem. The static create method stores the module and
 * nine providers. Each get() resolves only the MonitorLogSystemFactory and the Optional
 * upload-interval override. It hands the other seven providers over unresolved, so the module
 * decides when, and how often, to read them. The result passes a not-null check, so a null from
 * the module fails at get() rather than later where it is used.
 */
package com.stripe.monitorlogsystem.dagger;

import com.stripe.monitorlogsystem.MonitorLogDispatcher;
import com.stripe.monitorlogsystem.MonitorLogEventFactory;
import com.stripe.monitorlogsystem.MonitorLogSystem;
import com.stripe.monitorlogsystem.MonitorLogSystemFeatureFlagRepository;
import com.stripe.monitorlogsystem.OnDiskMonitorLogRepository;
import com.stripe.network.IsNetworkAvailableProvider;
import com.stripe.time.Clock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Optional;

import kotlinx.coroutines.CoroutineScope;

public final class MonitorLogSystemModule_ProvideMonitorLogSystemFactory implements Factory<MonitorLogSystem> {
  /**
   * Receiver for provideMonitorLogSystem, which does the actual construction; the static method
   * below calls it on this instance.
   */
  private final MonitorLogSystemModule module;

  private final Provider<MonitorLogSystemFactory> factoryProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<OnDiskMonitorLogRepository> onDiskMonitorLogRepositoryProvider;

  private final Provider<MonitorLogSystemFeatureFlagRepository> monitorLogsystemFeatureFlagRepositoryProvider;

  private final Provider<MonitorLogEventFactory> logSystemEventFactoryProvider;

  private final Provider<MonitorLogDispatcher> logDispatcherProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<IsNetworkAvailableProvider> isNetworkAvailableProvider;

  /**
   * Called on every get(), and only its value reaches the module, so an empty Optional and a
   * present one both arrive as plain values rather than as a provider.
   */
  private final Provider<Optional<Long>> overrideUploadIntervalMsProvider;

  private MonitorLogSystemModule_ProvideMonitorLogSystemFactory(MonitorLogSystemModule module,
      Provider<MonitorLogSystemFactory> factoryProvider, Provider<Clock> clockProvider,
      Provider<OnDiskMonitorLogRepository> onDiskMonitorLogRepositoryProvider,
      Provider<MonitorLogSystemFeatureFlagRepository> monitorLogsystemFeatureFlagRepositoryProvider,
      Provider<MonitorLogEventFactory> logSystemEventFactoryProvider,
      Provider<MonitorLogDispatcher> logDispatcherProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<IsNetworkAvailableProvider> isNetworkAvailableProvider,
      Provider<Optional<Long>> overrideUploadIntervalMsProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.clockProvider = clockProvider;
    this.onDiskMonitorLogRepositoryProvider = onDiskMonitorLogRepositoryProvider;
    this.monitorLogsystemFeatureFlagRepositoryProvider = monitorLogsystemFeatureFlagRepositoryProvider;
    this.logSystemEventFactoryProvider = logSystemEventFactoryProvider;
    this.logDispatcherProvider = logDispatcherProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.isNetworkAvailableProvider = isNetworkAvailableProvider;
    this.overrideUploadIntervalMsProvider = overrideUploadIntervalMsProvider;
  }

  @Override
  public MonitorLogSystem get() {
    // Only factoryProvider and overrideUploadIntervalMsProvider are called here; the seven others
    // go through as providers, which compiles because dagger.internal.Provider is a
    // javax.inject.Provider. Nothing is cached in this class, so each get() calls the module
    // method again.
    return provideMonitorLogSystem(module, factoryProvider.get(), clockProvider, onDiskMonitorLogRepositoryProvider, monitorLogsystemFeatureFlagRepositoryProvider, logSystemEventFactoryProvider, logDispatcherProvider, coroutineScopeProvider, isNetworkAvailableProvider, overrideUploadIntervalMsProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to build the factory; it stores the
   * providers without calling any of them.
   */
  public static MonitorLogSystemModule_ProvideMonitorLogSystemFactory create(
      MonitorLogSystemModule module, Provider<MonitorLogSystemFactory> factoryProvider,
      Provider<Clock> clockProvider,
      Provider<OnDiskMonitorLogRepository> onDiskMonitorLogRepositoryProvider,
      Provider<MonitorLogSystemFeatureFlagRepository> monitorLogsystemFeatureFlagRepositoryProvider,
      Provider<MonitorLogEventFactory> logSystemEventFactoryProvider,
      Provider<MonitorLogDispatcher> logDispatcherProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<IsNetworkAvailableProvider> isNetworkAvailableProvider,
      Provider<Optional<Long>> overrideUploadIntervalMsProvider) {
    return new MonitorLogSystemModule_ProvideMonitorLogSystemFactory(module, factoryProvider, clockProvider, onDiskMonitorLogRepositoryProvider, monitorLogsystemFeatureFlagRepositoryProvider, logSystemEventFactoryProvider, logDispatcherProvider, coroutineScopeProvider, isNetworkAvailableProvider, overrideUploadIntervalMsProvider);
  }

  /**
   * Takes the factory and override as resolved values but the remaining dependencies as
   * javax.inject providers, so a caller outside get() can build a MonitorLogSystem with its own
   * inputs.
   */
  public static MonitorLogSystem provideMonitorLogSystem(MonitorLogSystemModule instance,
      MonitorLogSystemFactory factory, javax.inject.Provider<Clock> clockProvider,
      javax.inject.Provider<OnDiskMonitorLogRepository> onDiskMonitorLogRepositoryProvider,
      javax.inject.Provider<MonitorLogSystemFeatureFlagRepository> monitorLogsystemFeatureFlagRepositoryProvider,
      javax.inject.Provider<MonitorLogEventFactory> logSystemEventFactoryProvider,
      javax.inject.Provider<MonitorLogDispatcher> logDispatcherProvider,
      javax.inject.Provider<CoroutineScope> coroutineScopeProvider,
      javax.inject.Provider<IsNetworkAvailableProvider> isNetworkAvailableProvider,
      Optional<Long> overrideUploadIntervalMs) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // missing MonitorLogSystem surfaces here.
    return Preconditions.checkNotNullFromProvides(instance.provideMonitorLogSystem(factory, clockProvider, onDiskMonitorLogRepositoryProvider, monitorLogsystemFeatureFlagRepositoryProvider, logSystemEventFactoryProvider, logDispatcherProvider, coroutineScopeProvider, isNetworkAvailableProvider, overrideUploadIntervalMs));
  }
}
