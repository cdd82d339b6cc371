/*
 * Supplies a ResetReasonRepository by handing the CoroutineScope from its one provider to
 * FirmwareStackTraceModule.INSTANCE.provideResetReasonRepository, once per get() call.
 */
package com.stripe.stripeterminal.internal.common.dagger;

import com.stripe.firmware.resetreason.ResetReasonRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class FirmwareStackTraceModule_ProvideResetReasonRepositoryFactory implements Factory<ResetReasonRepository> {
  private final Provider<CoroutineScope> scopeProvider;

  private FirmwareStackTraceModule_ProvideResetReasonRepositoryFactory(
      Provider<CoroutineScope> scopeProvider) {
    this.scopeProvider = scopeProvider;
  }

  @Override
  public ResetReasonRepository get() {
    // The scope is fetched fresh from the provider each time.
    return provideResetReasonRepository(scopeProvider.get());
  }

  public static FirmwareStackTraceModule_ProvideResetReasonRepositoryFactory create(
      Provider<CoroutineScope> scopeProvider) {
    return new FirmwareStackTraceModule_ProvideResetReasonRepositoryFactory(scopeProvider);
  }

  public static ResetReasonRepository provideResetReasonRepository(CoroutineScope scope) {
    // Rejects a null repository with NullPointerException; the result is the type the reset-reason
    // observer factory takes as its second input.
    return Preconditions.checkNotNullFromProvides(FirmwareStackTraceModule.INSTANCE.provideResetReasonRepository(scope));
  }
}
