/*
 * Supplies a LocaleConfigRepositoryFactory to the dependency graph. It takes a
 * TransactionLocaleRepository from its provider and hands it to the singleton
 * SdkLocaleConfigModule. The instance get() and the static provideLocaleConfigRepositoryFactory
 * follow the same path, so code without a factory instance can build the value directly.
 */
package com.stripe.stripeterminal.dagger;

import com.stripe.localeconfig.LocaleConfigRepositoryFactory;
import com.stripe.transaction.TransactionLocaleRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SdkLocaleConfigModule_ProvideLocaleConfigRepositoryFactoryFactory implements Factory<LocaleConfigRepositoryFactory> {
  /**
   * Resolved again on every get() call; whether that yields one shared repository depends on how
   * this provider was scoped.
   */
  private final Provider<TransactionLocaleRepository> transactionLocaleRepositoryProvider;

  @Override
  public LocaleConfigRepositoryFactory get() {
    return provideLocaleConfigRepositoryFactory(transactionLocaleRepositoryProvider.get());
  }

  private SdkLocaleConfigModule_ProvideLocaleConfigRepositoryFactoryFactory(
      Provider<TransactionLocaleRepository> transactionLocaleRepositoryProvider) {
    this.transactionLocaleRepositoryProvider = transactionLocaleRepositoryProvider;
  }

  public static SdkLocaleConfigModule_ProvideLocaleConfigRepositoryFactoryFactory create(
      Provider<TransactionLocaleRepository> transactionLocaleRepositoryProvider) {
    return new SdkLocaleConfigModule_ProvideLocaleConfigRepositoryFactoryFactory(transactionLocaleRepositoryProvider);
  }

  public static LocaleConfigRepositoryFactory provideLocaleConfigRepositoryFactory(
      TransactionLocaleRepository transactionLocaleRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null factory.
    return Preconditions.checkNotNullFromProvides(SdkLocaleConfigModule.INSTANCE.provideLocaleConfigRepositoryFactory(transactionLocaleRepository));
  }
}
