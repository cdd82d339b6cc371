/*
 * Supplies an OnDiskMonitorLogRepository for Dagger by calling
 * MonitorLogSystemModule.provideOnDiskMonitorLogRepository. Unlike the MonitorLogSystem factory,
 * get() resolves every one of its five providers before the call. The driver factory, log writer,
 * database operation runner, database file context and in-memory repository therefore all exist
 * before the module runs. An exception from any of them surfaces from get().
 */
package com.stripe.monitorlogsystem.dagger;

import com.stripe.logwriter.LogWriter;
import com.stripe.monitorlogsystem.InMemoryMonitorLogRepository;
import com.stripe.monitorlogsystem.OnDiskMonitorLogRepository;
import com.stripe.sqldelight.DriverFactory;
import com.stripe.sqldelight.RunDbOperation;
import com.stripe.sqldelight.SqlDelightDatabaseFileContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MonitorLogSystemModule_ProvideOnDiskMonitorLogRepositoryFactory implements Factory<OnDiskMonitorLogRepository> {
  private final MonitorLogSystemModule module;

  private final Provider<DriverFactory> driverFactoryProvider;

  private final Provider<LogWriter> logWriterProvider;

  private final Provider<RunDbOperation> runDbOperationProvider;

  private final Provider<SqlDelightDatabaseFileContext> databaseFileContextProvider;

  private final Provider<InMemoryMonitorLogRepository> inMemoryMonitorLogRepositoryProvider;

  private MonitorLogSystemModule_ProvideOnDiskMonitorLogRepositoryFactory(
      MonitorLogSystemModule module, Provider<DriverFactory> driverFactoryProvider,
      Provider<LogWriter> logWriterProvider, Provider<RunDbOperation> runDbOperationProvider,
      Provider<SqlDelightDatabaseFileContext> databaseFileContextProvider,
      Provider<InMemoryMonitorLogRepository> inMemoryMonitorLogRepositoryProvider) {
    this.module = module;
    this.driverFactoryProvider = driverFactoryProvider;
    this.logWriterProvider = logWriterProvider;
    this.runDbOperationProvider = runDbOperationProvider;
    this.databaseFileContextProvider = databaseFileContextProvider;
    this.inMemoryMonitorLogRepositoryProvider = inMemoryMonitorLogRepositoryProvider;
  }

  @Override
  public OnDiskMonitorLogRepository get() {
    // Java evaluates the arguments left to right, so the driver factory is obtained first and the
    // in-memory repository last. Each get() asks all five providers again, and nothing is kept
    // between calls.
    return provideOnDiskMonitorLogRepository(module, driverFactoryProvider.get(), logWriterProvider.get(), runDbOperationProvider.get(), databaseFileContextProvider.get(), inMemoryMonitorLogRepositoryProvider.get());
  }

  /**
   * Stores the module and providers without resolving them; the private constructor leaves this as
   * the only way to build the factory.
   */
  public static MonitorLogSystemModule_ProvideOnDiskMonitorLogRepositoryFactory create(
      MonitorLogSystemModule module, Provider<DriverFactory> driverFactoryProvider,
      Provider<LogWriter> logWriterProvider, Provider<RunDbOperation> runDbOperationProvider,
      Provider<SqlDelightDatabaseFileContext> databaseFileContextProvider,
      Provider<InMemoryMonitorLogRepository> inMemoryMonitorLogRepositoryProvider) {
    return new MonitorLogSystemModule_ProvideOnDiskMonitorLogRepositoryFactory(module, driverFactoryProvider, logWriterProvider, runDbOperationProvider, databaseFileContextProvider, inMemoryMonitorLogRepositoryProvider);
  }

  /**
   * Lets a caller that already holds all five dependencies build the repository directly,
   * bypassing the providers; the LogWriter arrives here under the name logger.
   */
  public static OnDiskMonitorLogRepository provideOnDiskMonitorLogRepository(
      MonitorLogSystemModule instance, DriverFactory driverFactory, LogWriter logger,
      RunDbOperation runDbOperation, SqlDelightDatabaseFileContext databaseFileContext,
      InMemoryMonitorLogRepository inMemoryMonitorLogRepository) {
    // A null result from the module raises a NullPointerException here instead of reaching the
    // repository's consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideOnDiskMonitorLogRepository(driverFactory, logger, runDbOperation, databaseFileContext, inMemoryMonitorLogRepository));
  }
}
