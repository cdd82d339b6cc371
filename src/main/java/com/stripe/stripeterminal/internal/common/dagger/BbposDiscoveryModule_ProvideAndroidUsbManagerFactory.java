/*
 * Wraps the platform UsbManager in an AndroidUsbManager through the shared
 * BbposDiscoveryModule.INSTANCE. get() resolves the UsbManager on each call, and a null result
 * from the module raises NullPointerException.
 */
package com.stripe.stripeterminal.internal.common.dagger;

import android.hardware.usb.UsbManager;

import com.stripe.stripeterminal.internal.common.discovery.AndroidUsbManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BbposDiscoveryModule_ProvideAndroidUsbManagerFactory implements Factory<AndroidUsbManager> {
  private final Provider<UsbManager> usbManagerProvider;

  @Override
  public AndroidUsbManager get() {
    return provideAndroidUsbManager(usbManagerProvider.get());
  }

  private BbposDiscoveryModule_ProvideAndroidUsbManagerFactory(
      Provider<UsbManager> usbManagerProvider) {
    this.usbManagerProvider = usbManagerProvider;
  }

  public static BbposDiscoveryModule_ProvideAndroidUsbManagerFactory create(
      Provider<UsbManager> usbManagerProvider) {
    return new BbposDiscoveryModule_ProvideAndroidUsbManagerFactory(usbManagerProvider);
  }

  /**
   * Static because the module is a single shared instance, so no module object is stored or passed
   * in.
   */
  public static AndroidUsbManager provideAndroidUsbManager(UsbManager usbManager) {
    return Preconditions.checkNotNullFromProvides(BbposDiscoveryModule.INSTANCE.provideAndroidUsbManager(usbManager));
  }
}
