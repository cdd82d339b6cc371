/*
 * Constructs AuthenticatedRestClient objects for the dependency graph. create stores five
 * providers. get resolves three of them right away, wraps the two RestClient providers with
 * DoubleCheck.lazy, and passes all five to newInstance, which calls the constructor directly. No
 * module method or null check is involved, and each get call yields a new client.
 */
package com.stripe.jvmcore.restclient;

import com.stripe.jvmcore.environment.LegacyStripeVersionHeaderProvider;
import com.stripe.jvmcore.environment.UserAgentProvider;
import com.stripe.restclient.CoreTransactionRepository;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AuthenticatedRestClient_Factory implements Factory<AuthenticatedRestClient> {
  /**
   * Two providers share the RestClient type, so they are told apart only by their position in the
   * constructor: the base client first and the files client second.
   */
  private final Provider<RestClient> baseRestClientProvider;

  private final Provider<RestClient> baseFilesRestClientProvider;

  private final Provider<UserAgentProvider> userAgentProvider;

  private final Provider<LegacyStripeVersionHeaderProvider> legacyStripeVersionHeaderProvider;

  private final Provider<CoreTransactionRepository> transactionRepositoryProvider;

  private AuthenticatedRestClient_Factory(Provider<RestClient> baseRestClientProvider,
      Provider<RestClient> baseFilesRestClientProvider,
      Provider<UserAgentProvider> userAgentProvider,
      Provider<LegacyStripeVersionHeaderProvider> legacyStripeVersionHeaderProvider,
      Provider<CoreTransactionRepository> transactionRepositoryProvider) {
    this.baseRestClientProvider = baseRestClientProvider;
    this.baseFilesRestClientProvider = baseFilesRestClientProvider;
    this.userAgentProvider = userAgentProvider;
    this.legacyStripeVersionHeaderProvider = legacyStripeVersionHeaderProvider;
    this.transactionRepositoryProvider = transactionRepositoryProvider;
  }

  @Override
  public AuthenticatedRestClient get() {
    // DoubleCheck.lazy defers each RestClient until the client first asks for it and then keeps
    // that one value, so building this client does not force either RestClient to be built. A
    // fresh Lazy is made on each get call, so separate clients do not share them.
    return newInstance(DoubleCheck.lazy(baseRestClientProvider), DoubleCheck.lazy(baseFilesRestClientProvider), userAgentProvider.get(), legacyStripeVersionHeaderProvider.get(), transactionRepositoryProvider.get());
  }

  public static AuthenticatedRestClient_Factory create(
      Provider<RestClient> baseRestClientProvider,
      Provider<RestClient> baseFilesRestClientProvider,
      Provider<UserAgentProvider> userAgentProvider,
      Provider<LegacyStripeVersionHeaderProvider> legacyStripeVersionHeaderProvider,
      Provider<CoreTransactionRepository> transactionRepositoryProvider) {
    return new AuthenticatedRestClient_Factory(baseRestClientProvider, baseFilesRestClientProvider, userAgentProvider, legacyStripeVersionHeaderProvider, transactionRepositoryProvider);
  }

  public static AuthenticatedRestClient newInstance(Lazy<RestClient> baseRestClient,
      Lazy<RestClient> baseFilesRestClient, UserAgentProvider userAgentProvider,
      LegacyStripeVersionHeaderProvider legacyStripeVersionHeaderProvider,
      CoreTransactionRepository transactionRepository) {
    return new AuthenticatedRestClient(baseRestClient, baseFilesRestClient, userAgentProvider, legacyStripeVersionHeaderProvider, transactionRepository);
  }
}
