/*
 * Reports whether the TTP adapter is included by calling TtpModule.isTtpAdapterIncluded with an
 * Android Context obtained from its Provider. The answer is computed again on every get() call.
 */
package com.stripe.stripeterminal.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TtpModule_IsTtpAdapterIncludedFactory implements Factory<Boolean> {
  private final TtpModule module;

  private final Provider<Context> contextProvider;

  @Override
  public Boolean get() {
    return isTtpAdapterIncluded(module, contextProvider.get());
  }

  private TtpModule_IsTtpAdapterIncludedFactory(TtpModule ttpModule, Provider<Context> provider) {
    this.module = ttpModule;
    this.contextProvider = provider;
  }

  public static TtpModule_IsTtpAdapterIncludedFactory create(TtpModule ttpModule,
      Provider<Context> provider) {
    return new TtpModule_IsTtpAdapterIncludedFactory(ttpModule, provider);
  }

  /**
   * Returns a primitive boolean, so no null check applies, and get() boxes the value.
   */
  public static boolean isTtpAdapterIncluded(TtpModule ttpModule, Context context) {
    return ttpModule.isTtpAdapterIncluded(context);
  }
}
