/*
 * Produces a SqliteFeatureFlagRepository from a SqliteFeatureFlagRepositoryFactory and the reader
 * feature flags, via the singleton SqliteFeatureFlagRepositoryForSdkModule. The factory dependency
 * is resolved eagerly in get(). The feature-flag provider itself is passed through unresolved, so
 * the module code decides when, and how often, the flags are read.
 */
package com.stripe.stripeterminal.dagger;

import com.stripe.batchdispatcher.SqliteFeatureFlagRepository;
import com.stripe.batchdispatcher.SqliteFeatureFlagRepositoryFactory;
import com.stripe.proto.model.config.ReaderFeatureFlags;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SqliteFeatureFlagRepositoryForSdkModule_ProvideSqliteFeatureFlagRepositoryFactory implements Factory<SqliteFeatureFlagRepository> {
  private final Provider<SqliteFeatureFlagRepositoryFactory> factoryProvider;

  private final Provider<ReaderFeatureFlags> readerFeatureFlagsProvider;

  private SqliteFeatureFlagRepositoryForSdkModule_ProvideSqliteFeatureFlagRepositoryFactory(
      Provider<SqliteFeatureFlagRepositoryFactory> factoryProvider,
      Provider<ReaderFeatureFlags> readerFeatureFlagsProvider) {
    this.factoryProvider = factoryProvider;
    this.readerFeatureFlagsProvider = readerFeatureFlagsProvider;
  }

  @Override
  public SqliteFeatureFlagRepository get() {
    // readerFeatureFlagsProvider is passed without calling get(): the repository receives a
    // Provider it can query later, instead of a snapshot of the flags taken now.
    return provideSqliteFeatureFlagRepository(factoryProvider.get(), readerFeatureFlagsProvider);
  }

  public static SqliteFeatureFlagRepositoryForSdkModule_ProvideSqliteFeatureFlagRepositoryFactory create(
      Provider<SqliteFeatureFlagRepositoryFactory> factoryProvider,
      Provider<ReaderFeatureFlags> readerFeatureFlagsProvider) {
    return new SqliteFeatureFlagRepositoryForSdkModule_ProvideSqliteFeatureFlagRepositoryFactory(factoryProvider, readerFeatureFlagsProvider);
  }

  public static SqliteFeatureFlagRepository provideSqliteFeatureFlagRepository(
      SqliteFeatureFlagRepositoryFactory factory,
      javax.inject.Provider<ReaderFeatureFlags> readerFeatureFlags) {
    // Null results throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(SqliteFeatureFlagRepositoryForSdkModule.INSTANCE.provideSqliteFeatureFlagRepository(factory, readerFeatureFlags));
  }
}
