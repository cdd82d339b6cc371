/*
 * Builds a NextActionsImageProvider from two repositories held as Providers. get() resolves the
 * settings repository, then the payment-method specs repository, and hands both to
 * TerminalModule.provideNextActionsImageProvider. The static helper applies the null check. The
 * repositories are resolved only when get() runs, not when the factory is created.
 */
package com.stripe.stripeterminal.dagger;

import com.stripe.stripeterminal.internal.common.terminalsession.lpmuiplatform.NextActionsImageProvider;
import com.stripe.transaction.SettingsRepository;
import com.stripe.transaction.lpmuiplatform.PaymentMethodSpecsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TerminalModule_ProvideNextActionsImageProviderFactory implements Factory<NextActionsImageProvider> {
  private final TerminalModule module;

  /**
   * Resolved on each get(). Whether it yields a shared instance depends on the Provider passed to
   * create, not on this class.
   */
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<PaymentMethodSpecsRepository> paymentMethodSpecsRepositoryProvider;

  @Override
  public NextActionsImageProvider get() {
    // Java evaluates arguments left to right, so the settings repository is obtained before the
    // specs repository.
    return provideNextActionsImageProvider(module, settingsRepositoryProvider.get(), paymentMethodSpecsRepositoryProvider.get());
  }

  private TerminalModule_ProvideNextActionsImageProviderFactory(TerminalModule terminalModule,
      Provider<SettingsRepository> provider,
      Provider<PaymentMethodSpecsRepository> provider2) {
    this.module = terminalModule;
    this.settingsRepositoryProvider = provider;
    this.paymentMethodSpecsRepositoryProvider = provider2;
  }

  public static TerminalModule_ProvideNextActionsImageProviderFactory create(
      TerminalModule terminalModule, Provider<SettingsRepository> provider,
      Provider<PaymentMethodSpecsRepository> provider2) {
    return new TerminalModule_ProvideNextActionsImageProviderFactory(terminalModule, provider, provider2);
  }

  public static NextActionsImageProvider provideNextActionsImageProvider(
      TerminalModule terminalModule, SettingsRepository settingsRepository,
      PaymentMethodSpecsRepository paymentMethodSpecsRepository) {
    return Preconditions.checkNotNullFromProvides(terminalModule.provideNextActionsImageProvider(settingsRepository, paymentMethodSpecsRepository));
  }
}
