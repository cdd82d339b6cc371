/*
 * Supplies SdkVersionInfo by calling provideSdkVersionInfo on the stored CommonModule each time
 * get() runs, with no other dependencies; create is the only way to build it.
 */
package com.stripe.stripeterminal.internal.common.dagger;

import com.stripe.stripeterminal.internal.common.api.SdkVersionInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_ProvideSdkVersionInfoFactory implements Factory<SdkVersionInfo> {
  private final CommonModule module;

  private CommonModule_ProvideSdkVersionInfoFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public SdkVersionInfo get() {
    return provideSdkVersionInfo(module);
  }

  public static CommonModule_ProvideSdkVersionInfoFactory create(CommonModule module) {
    return new CommonModule_ProvideSdkVersionInfoFactory(module);
  }

  public static SdkVersionInfo provideSdkVersionInfo(CommonModule instance) {
    // A null from the module becomes a NullPointerException here rather than a null result.
    return Preconditions.checkNotNullFromProvides(instance.provideSdkVersionInfo());
  }
}
