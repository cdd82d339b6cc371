/*
 * Hands out the InMemoryMonitorLogRepository built by the MonitorLogSystemModule instance held
 * since construction. Nothing here caches the result: each get() calls the module again.
 */
package com.stripe.monitorlogsystem.dagger;

import com.stripe.monitorlogsystem.InMemoryMonitorLogRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MonitorLogSystemModule_ProvideInMemoryMonitorLogRepositoryFactory implements Factory<InMemoryMonitorLogRepository> {
  private final MonitorLogSystemModule module;

  private MonitorLogSystemModule_ProvideInMemoryMonitorLogRepositoryFactory(
      MonitorLogSystemModule module) {
    this.module = module;
  }

  @Override
  public InMemoryMonitorLogRepository get() {
    return provideInMemoryMonitorLogRepository(module);
  }

  public static MonitorLogSystemModule_ProvideInMemoryMonitorLogRepositoryFactory create(
      MonitorLogSystemModule module) {
    return new MonitorLogSystemModule_ProvideInMemoryMonitorLogRepositoryFactory(module);
  }

  public static InMemoryMonitorLogRepository provideInMemoryMonitorLogRepository(
      MonitorLogSystemModule instance) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideInMemoryMonitorLogRepository());
  }
}
