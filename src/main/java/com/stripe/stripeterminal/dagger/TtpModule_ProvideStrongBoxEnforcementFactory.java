/*
 * Supplies StrongBoxEnforcement by resolving a DefaultStrongBoxEnforcement and handing it to
 * TtpModule.provideStrongBoxEnforcement, whose result is the StrongBoxEnforcement the key
 * generator factory takes. The result goes through Preconditions.checkNotNullFromProvides, so a
 * null becomes a NullPointerException.
 */
package com.stripe.stripeterminal.dagger;

import com.stripe.cots.common.compatibility.DefaultStrongBoxEnforcement;
import com.stripe.cots.common.compatibility.StrongBoxEnforcement;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TtpModule_ProvideStrongBoxEnforcementFactory implements Factory<StrongBoxEnforcement> {
  private final TtpModule module;

  private final Provider<DefaultStrongBoxEnforcement> defaultStrongBoxEnforcementProvider;

  private TtpModule_ProvideStrongBoxEnforcementFactory(TtpModule module,
      Provider<DefaultStrongBoxEnforcement> defaultStrongBoxEnforcementProvider) {
    this.module = module;
    this.defaultStrongBoxEnforcementProvider = defaultStrongBoxEnforcementProvider;
  }

  // The default implementation is resolved on each call and the module decides what to return for
  // it; nothing is cached here.
  @Override
  public StrongBoxEnforcement get() {
    return provideStrongBoxEnforcement(module, defaultStrongBoxEnforcementProvider.get());
  }

  public static TtpModule_ProvideStrongBoxEnforcementFactory create(TtpModule module,
      Provider<DefaultStrongBoxEnforcement> defaultStrongBoxEnforcementProvider) {
    return new TtpModule_ProvideStrongBoxEnforcementFactory(module, defaultStrongBoxEnforcementProvider);
  }

  public static StrongBoxEnforcement provideStrongBoxEnforcement(TtpModule instance,
      DefaultStrongBoxEnforcement defaultStrongBoxEnforcement) {
    return Preconditions.checkNotNullFromProvides(instance.provideStrongBoxEnforcement(defaultStrongBoxEnforcement));
  }
}
