/*
 * Supplies a ClearStackTraceHandler by passing the DeviceControllerWrapper from its single
 * provider to FirmwareStackTraceModule.INSTANCE.provideClearStackTraceHandler. The module is
 * reached through that static INSTANCE, so only the provider is stored, and get() repeats the
 * provider lookup and the module call every time.
 */
package com.stripe.stripeterminal.internal.common.dagger;

import com.stripe.core.bbpos.hardware.api.DeviceControllerWrapper;
import com.stripe.firmware.stacktrace.ClearStackTraceHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FirmwareStackTraceModule_ProvideClearStackTraceHandlerFactory implements Factory<ClearStackTraceHandler> {
  private final Provider<DeviceControllerWrapper> deviceInfoWrapperProvider;

  private FirmwareStackTraceModule_ProvideClearStackTraceHandlerFactory(
      Provider<DeviceControllerWrapper> deviceInfoWrapperProvider) {
    this.deviceInfoWrapperProvider = deviceInfoWrapperProvider;
  }

  @Override
  public ClearStackTraceHandler get() {
    return provideClearStackTraceHandler(deviceInfoWrapperProvider.get());
  }

  public static FirmwareStackTraceModule_ProvideClearStackTraceHandlerFactory create(
      Provider<DeviceControllerWrapper> deviceInfoWrapperProvider) {
    return new FirmwareStackTraceModule_ProvideClearStackTraceHandlerFactory(deviceInfoWrapperProvider);
  }

  public static ClearStackTraceHandler provideClearStackTraceHandler(
      DeviceControllerWrapper deviceInfoWrapper) {
    // Throws NullPointerException when the module returns null, so get() never yields null.
    return Preconditions.checkNotNullFromProvides(FirmwareStackTraceModule.INSTANCE.provideClearStackTraceHandler(deviceInfoWrapper));
  }
}
