/*
 * Builds a DeviceInfoProvider from a TerminalStatusManager and a ReaderDeviceInfoFactory through
 * the held TerminalModule instance. create() stores the module and both providers. get() resolves
 * the providers and forwards everything to the static provideDeviceInfoProvider, which null-checks
 * the module's result.
 */
package com.stripe.stripeterminal.dagger;

import com.stripe.hardware.DeviceInfoProvider;
import com.stripe.stripeterminal.internal.common.TerminalStatusManager;
import com.stripe.stripeterminal.internal.common.deviceinfo.ReaderDeviceInfoFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TerminalModule_ProvideDeviceInfoProviderFactory implements Factory<DeviceInfoProvider> {
  private final TerminalModule module;

  private final Provider<TerminalStatusManager> terminalStatusManagerProvider;

  /**
   * The ReaderDeviceInfoFactory type is also consumed when building ReaderPlatformDeviceInfo, so
   * both consumers draw on the same binding.
   */
  private final Provider<ReaderDeviceInfoFactory> readerDeviceInfoFactoryProvider;

  private TerminalModule_ProvideDeviceInfoProviderFactory(TerminalModule module,
      Provider<TerminalStatusManager> terminalStatusManagerProvider,
      Provider<ReaderDeviceInfoFactory> readerDeviceInfoFactoryProvider) {
    this.module = module;
    this.terminalStatusManagerProvider = terminalStatusManagerProvider;
    this.readerDeviceInfoFactoryProvider = readerDeviceInfoFactoryProvider;
  }

  @Override
  public DeviceInfoProvider get() {
    // Resolves the status manager first, then the device info factory. Nothing is cached, so each
    // call asks the module for a new provider unless scoping wraps this factory.
    return provideDeviceInfoProvider(module, terminalStatusManagerProvider.get(), readerDeviceInfoFactoryProvider.get());
  }

  public static TerminalModule_ProvideDeviceInfoProviderFactory create(TerminalModule module,
      Provider<TerminalStatusManager> terminalStatusManagerProvider,
      Provider<ReaderDeviceInfoFactory> readerDeviceInfoFactoryProvider) {
    return new TerminalModule_ProvideDeviceInfoProviderFactory(module, terminalStatusManagerProvider, readerDeviceInfoFactoryProvider);
  }

  public static DeviceInfoProvider provideDeviceInfoProvider(TerminalModule module,
      TerminalStatusManager terminalStatusManager, ReaderDeviceInfoFactory readerDeviceInfoFactory) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideDeviceInfoProvider(terminalStatusManager, readerDeviceInfoFactory));
  }
}
