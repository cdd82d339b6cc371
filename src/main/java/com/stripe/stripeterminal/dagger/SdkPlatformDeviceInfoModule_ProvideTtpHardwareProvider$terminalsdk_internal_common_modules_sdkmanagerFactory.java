/*
 * Creates a TtpHardwareProvider from BuildValues by passing the resolved value to the singleton
 * SdkPlatformDeviceInfoModule. The instance get() and the static method share this single path.
 */
package com.stripe.stripeterminal.dagger;

import com.stripe.core.device.BuildValues;
import com.stripe.stripeterminal.internal.common.deviceinfo.TtpHardwareProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SdkPlatformDeviceInfoModule_ProvideTtpHardwareProvider$terminalsdk_internal_common_modules_sdkmanagerFactory implements Factory<TtpHardwareProvider> {
  /**
   * This is the only dependency. It is resolved on every get(), so each call yields whatever the
   * module builds from the BuildValues it receives then.
   */
  private final Provider<BuildValues> buildValuesProvider;

  private SdkPlatformDeviceInfoModule_ProvideTtpHardwareProvider$terminalsdk_internal_common_modules_sdkmanagerFactory(
      Provider<BuildValues> buildValuesProvider) {
    this.buildValuesProvider = buildValuesProvider;
  }

  @Override
  public TtpHardwareProvider get() {
    return provideTtpHardwareProvider$terminalsdk_internal_common_modules_sdkmanager(buildValuesProvider.get());
  }

  public static SdkPlatformDeviceInfoModule_ProvideTtpHardwareProvider$terminalsdk_internal_common_modules_sdkmanagerFactory create(
      Provider<BuildValues> buildValuesProvider) {
    return new SdkPlatformDeviceInfoModule_ProvideTtpHardwareProvider$terminalsdk_internal_common_modules_sdkmanagerFactory(buildValuesProvider);
  }

  public static TtpHardwareProvider provideTtpHardwareProvider$terminalsdk_internal_common_modules_sdkmanager(
      BuildValues buildValues) {
    // If the module returns null, a NullPointerException is thrown here rather than a null
    // TtpHardwareProvider entering the graph.
    return Preconditions.checkNotNullFromProvides(SdkPlatformDeviceInfoModule.INSTANCE.provideTtpHardwareProvider$terminalsdk_internal_common_modules_sdkmanager(buildValues));
  }
}
