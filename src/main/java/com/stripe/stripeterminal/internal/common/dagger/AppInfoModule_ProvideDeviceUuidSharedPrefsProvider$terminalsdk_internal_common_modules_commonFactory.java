/*
 * Supplies a DeviceUuidSharedPrefsProvider. It resolves an Android Context and passes it to the
 * AppInfoModule instance captured at creation. The module call is wrapped in a null check that
 * throws NullPointerException on a null result.
 */
package com.stripe.stripeterminal.internal.common.dagger;

import android.content.Context;

import com.stripe.stripeterminal.internal.common.deviceinfo.DeviceUuidSharedPrefsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppInfoModule_ProvideDeviceUuidSharedPrefsProvider$terminalsdk_internal_common_modules_commonFactory implements Factory<DeviceUuidSharedPrefsProvider> {
  private final AppInfoModule module;

  private final Provider<Context> contextProvider;

  @Override
  public DeviceUuidSharedPrefsProvider get() {
    // The Context is resolved on each call and not stored, so this factory holds no reference to
    // it beyond the provider.
    return provideDeviceUuidSharedPrefsProvider$terminalsdk_internal_common_modules_common(module, contextProvider.get());
  }

  private AppInfoModule_ProvideDeviceUuidSharedPrefsProvider$terminalsdk_internal_common_modules_commonFactory(
      AppInfoModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AppInfoModule_ProvideDeviceUuidSharedPrefsProvider$terminalsdk_internal_common_modules_commonFactory create(
      AppInfoModule module, Provider<Context> contextProvider) {
    return new AppInfoModule_ProvideDeviceUuidSharedPrefsProvider$terminalsdk_internal_common_modules_commonFactory(module, contextProvider);
  }

  /**
   * The $ part of the name belongs to the module method's name, as the call below shows, and must
   * match it exactly. The static form lets callers that already hold a Context skip the provider.
   */
  public static DeviceUuidSharedPrefsProvider provideDeviceUuidSharedPrefsProvider$terminalsdk_internal_common_modules_common(
      AppInfoModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceUuidSharedPrefsProvider$terminalsdk_internal_common_modules_common(context));
  }
}
