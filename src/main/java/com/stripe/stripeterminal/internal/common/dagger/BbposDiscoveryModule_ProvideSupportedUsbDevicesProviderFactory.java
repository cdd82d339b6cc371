/*
 * Builds a SupportedUsbDevicesProvider from an AndroidUsbManager through the shared
 * BbposDiscoveryModule.INSTANCE. get() resolves the AndroidUsbManager on each call, and a null
 * from the module raises NullPointerException.
 */
package com.stripe.stripeterminal.internal.common.dagger;

import com.stripe.stripeterminal.internal.common.discovery.AndroidUsbManager;
import com.stripe.stripeterminal.internal.common.usb.SupportedUsbDevicesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BbposDiscoveryModule_ProvideSupportedUsbDevicesProviderFactory implements Factory<SupportedUsbDevicesProvider> {
  private final Provider<AndroidUsbManager> androidUsbManagerProvider;

  @Override
  public SupportedUsbDevicesProvider get() {
    // Nothing is cached here, so two calls to get() call the module twice and may return two
    // distinct providers.
    return provideSupportedUsbDevicesProvider(androidUsbManagerProvider.get());
  }

  /**
   * Private; create is the only way to construct the factory, and it does not call the provider.
   */
  private BbposDiscoveryModule_ProvideSupportedUsbDevicesProviderFactory(
      Provider<AndroidUsbManager> androidUsbManagerProvider) {
    this.androidUsbManagerProvider = androidUsbManagerProvider;
  }

  public static BbposDiscoveryModule_ProvideSupportedUsbDevicesProviderFactory create(
      Provider<AndroidUsbManager> androidUsbManagerProvider) {
    return new BbposDiscoveryModule_ProvideSupportedUsbDevicesProviderFactory(androidUsbManagerProvider);
  }

  public static SupportedUsbDevicesProvider provideSupportedUsbDevicesProvider(
      AndroidUsbManager androidUsbManager) {
    return Preconditions.checkNotNullFromProvides(BbposDiscoveryModule.INSTANCE.provideSupportedUsbDevicesProvider(androidUsbManager));
  }
}
