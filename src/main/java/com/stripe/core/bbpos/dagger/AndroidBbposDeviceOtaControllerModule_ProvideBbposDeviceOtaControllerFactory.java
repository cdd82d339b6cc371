/*
 * Supplies a BbposDeviceOtaController to Dagger. It resolves a BBDeviceOTAController from its
 * provider and hands it to the shared AndroidBbposDeviceOtaControllerModule instance. Each get()
 * resolves the provider and calls the module again, and nothing is cached here.
 */
package com.stripe.core.bbpos.dagger;

import com.stripe.bbpos.bbdevice.ota.BBDeviceOTAController;
import com.stripe.core.bbpos.BbposDeviceOtaController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AndroidBbposDeviceOtaControllerModule_ProvideBbposDeviceOtaControllerFactory implements Factory<BbposDeviceOtaController> {
  /**
   * Read on every get(), so whether the same controller comes back each time depends on this
   * provider's own binding.
   */
  private final Provider<BBDeviceOTAController> controllerProvider;

  @Override
  public BbposDeviceOtaController get() {
    return provideBbposDeviceOtaController(controllerProvider.get());
  }

  private AndroidBbposDeviceOtaControllerModule_ProvideBbposDeviceOtaControllerFactory(
      Provider<BBDeviceOTAController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static AndroidBbposDeviceOtaControllerModule_ProvideBbposDeviceOtaControllerFactory create(
      Provider<BBDeviceOTAController> controllerProvider) {
    return new AndroidBbposDeviceOtaControllerModule_ProvideBbposDeviceOtaControllerFactory(controllerProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
   * controller never reaches an injection site.
   */
  public static BbposDeviceOtaController provideBbposDeviceOtaController(
      BBDeviceOTAController controller) {
    return Preconditions.checkNotNullFromProvides(AndroidBbposDeviceOtaControllerModule.INSTANCE.provideBbposDeviceOtaController(controller));
  }
}
