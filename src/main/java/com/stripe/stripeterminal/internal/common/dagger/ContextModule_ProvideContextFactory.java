/*
 * Hands out the Android Context held by the stored ContextModule: get() calls provideContext on it
 * and returns the result after a null check.
 */
package com.stripe.stripeterminal.internal.common.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextModule_ProvideContextFactory implements Factory<Context> {
  private final ContextModule module;

  private ContextModule_ProvideContextFactory(ContextModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static ContextModule_ProvideContextFactory create(ContextModule module) {
    return new ContextModule_ProvideContextFactory(module);
  }

  public static Context provideContext(ContextModule instance) {
    // A null Context from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
