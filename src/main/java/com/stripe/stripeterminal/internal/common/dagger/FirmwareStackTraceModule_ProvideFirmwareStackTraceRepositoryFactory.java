/*
 * Supplies a FirmwareStackTraceRepository built by FirmwareStackTraceModule.INSTANCE from a single
 * CoroutineScope, fetched from the provider on each get(). The repository type it returns is the
 * one FirmwareStackTraceModule_ProvideFirmwareStackTraceObserverFactory takes as its second input.
 */
package com.stripe.stripeterminal.internal.common.dagger;

import com.stripe.firmware.stacktrace.FirmwareStackTraceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class FirmwareStackTraceModule_ProvideFirmwareStackTraceRepositoryFactory implements Factory<FirmwareStackTraceRepository> {
  private final Provider<CoroutineScope> scopeProvider;

  private FirmwareStackTraceModule_ProvideFirmwareStackTraceRepositoryFactory(
      Provider<CoroutineScope> scopeProvider) {
    this.scopeProvider = scopeProvider;
  }

  @Override
  public FirmwareStackTraceRepository get() {
    return provideFirmwareStackTraceRepository(scopeProvider.get());
  }

  public static FirmwareStackTraceModule_ProvideFirmwareStackTraceRepositoryFactory create(
      Provider<CoroutineScope> scopeProvider) {
    return new FirmwareStackTraceModule_ProvideFirmwareStackTraceRepositoryFactory(scopeProvider);
  }

  public static FirmwareStackTraceRepository provideFirmwareStackTraceRepository(
      CoroutineScope scope) {
    // Throws NullPointerException if the module hands back null instead of a repository.
    return Preconditions.checkNotNullFromProvides(FirmwareStackTraceModule.INSTANCE.provideFirmwareStackTraceRepository(scope));
  }
}
