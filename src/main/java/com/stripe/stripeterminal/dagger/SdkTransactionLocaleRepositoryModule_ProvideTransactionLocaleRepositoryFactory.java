/*
 * Turns an Android Context into a TransactionLocaleRepository by handing it to the singleton
 * SdkTransactionLocaleRepositoryModule. The result is checked to be non-null.
 */
package com.stripe.stripeterminal.dagger;

import android.content.Context;

import com.stripe.transaction.TransactionLocaleRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SdkTransactionLocaleRepositoryModule_ProvideTransactionLocaleRepositoryFactory implements Factory<TransactionLocaleRepository> {
  private final Provider<Context> contextProvider;

  private SdkTransactionLocaleRepositoryModule_ProvideTransactionLocaleRepositoryFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TransactionLocaleRepository get() {
    // The Context is fetched at call time, not when create() stores the provider.
    return provideTransactionLocaleRepository(contextProvider.get());
  }

  public static SdkTransactionLocaleRepositoryModule_ProvideTransactionLocaleRepositoryFactory create(
      Provider<Context> contextProvider) {
    return new SdkTransactionLocaleRepositoryModule_ProvideTransactionLocaleRepositoryFactory(contextProvider);
  }

  public static TransactionLocaleRepository provideTransactionLocaleRepository(Context context) {
    // A null from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(SdkTransactionLocaleRepositoryModule.INSTANCE.provideTransactionLocaleRepository(context));
  }
}
