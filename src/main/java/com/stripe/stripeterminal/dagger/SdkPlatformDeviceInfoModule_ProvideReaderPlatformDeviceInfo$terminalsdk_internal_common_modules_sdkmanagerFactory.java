/*
 * Assembles ReaderPlatformDeviceInfo from a TerminalStatusManager, a TtpHardwareProvider and a
 * ReaderDeviceInfoFactory. create() stores the three providers, and each get() resolves them
 * together and passes them positionally to the singleton SdkPlatformDeviceInfoModule. The method
 * names carry the $terminalsdk_internal_common_modules_sdkmanager suffix, and the call into the
 * module must use that exact name.
 */
package com.stripe.stripeterminal.dagger;

import com.stripe.stripeterminal.internal.common.TerminalStatusManager;
import com.stripe.stripeterminal.internal.common.deviceinfo.ReaderDeviceInfoFactory;
import com.stripe.stripeterminal.internal.common.deviceinfo.ReaderPlatformDeviceInfo;
import com.stripe.stripeterminal.internal.common.deviceinfo.TtpHardwareProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SdkPlatformDeviceInfoModule_ProvideReaderPlatformDeviceInfo$terminalsdk_internal_common_modules_sdkmanagerFactory implements Factory<ReaderPlatformDeviceInfo> {
  private final Provider<TerminalStatusManager> statusManagerProvider;

  /**
   * Despite its name, this field holds a Provider of TtpHardwareProvider rather than the hardware
   * provider itself; get() unwraps it.
   */
  private final Provider<TtpHardwareProvider> ttpHardwareProvider;

  private final Provider<ReaderDeviceInfoFactory> readerDeviceInfoFactoryProvider;

  private SdkPlatformDeviceInfoModule_ProvideReaderPlatformDeviceInfo$terminalsdk_internal_common_modules_sdkmanagerFactory(
      Provider<TerminalStatusManager> statusManagerProvider,
      Provider<TtpHardwareProvider> ttpHardwareProvider,
      Provider<ReaderDeviceInfoFactory> readerDeviceInfoFactoryProvider) {
    this.statusManagerProvider = statusManagerProvider;
    this.ttpHardwareProvider = ttpHardwareProvider;
    this.readerDeviceInfoFactoryProvider = readerDeviceInfoFactoryProvider;
  }

  @Override
  public ReaderPlatformDeviceInfo get() {
    // The providers resolve left to right: status manager, then TTP hardware provider, then device
    // info factory. The module receives them in that same order.
    return provideReaderPlatformDeviceInfo$terminalsdk_internal_common_modules_sdkmanager(statusManagerProvider.get(), ttpHardwareProvider.get(), readerDeviceInfoFactoryProvider.get());
  }

  public static SdkPlatformDeviceInfoModule_ProvideReaderPlatformDeviceInfo$terminalsdk_internal_common_modules_sdkmanagerFactory create(
      Provider<TerminalStatusManager> statusManagerProvider,
      Provider<TtpHardwareProvider> ttpHardwareProvider,
      Provider<ReaderDeviceInfoFactory> readerDeviceInfoFactoryProvider) {
    return new SdkPlatformDeviceInfoModule_ProvideReaderPlatformDeviceInfo$terminalsdk_internal_common_modules_sdkmanagerFactory(statusManagerProvider, ttpHardwareProvider, readerDeviceInfoFactoryProvider);
  }

  public static ReaderPlatformDeviceInfo provideReaderPlatformDeviceInfo$terminalsdk_internal_common_modules_sdkmanager(
      TerminalStatusManager statusManager, TtpHardwareProvider ttpHardwareProvider,
      ReaderDeviceInfoFactory readerDeviceInfoFactory) {
    // Rejects a null result with a NullPointerException through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(SdkPlatformDeviceInfoModule.INSTANCE.provideReaderPlatformDeviceInfo$terminalsdk_internal_common_modules_sdkmanager(statusManager, ttpHardwareProvider, readerDeviceInfoFactory));
  }
}
