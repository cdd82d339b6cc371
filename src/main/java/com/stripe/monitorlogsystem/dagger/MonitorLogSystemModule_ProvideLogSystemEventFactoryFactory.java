/*
 * Builds a MonitorLogEventFactory by passing a UuidGenerator from its provider to the module's
 * provideLogSystemEventFactory. The generator is fetched afresh on each get(), before the module
 * is called, and a null factory from the module is rejected with a NullPointerException.
 */
package com.stripe.monitorlogsystem.dagger;

import com.stripe.monitorlogsystem.MonitorLogEventFactory;
import com.stripe.uuid.UuidGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MonitorLogSystemModule_ProvideLogSystemEventFactoryFactory implements Factory<MonitorLogEventFactory> {
  private final MonitorLogSystemModule module;

  private final Provider<UuidGenerator> generatorProvider;

  private MonitorLogSystemModule_ProvideLogSystemEventFactoryFactory(MonitorLogSystemModule module,
      Provider<UuidGenerator> generatorProvider) {
    this.module = module;
    this.generatorProvider = generatorProvider;
  }

  @Override
  public MonitorLogEventFactory get() {
    return provideLogSystemEventFactory(module, generatorProvider.get());
  }

  public static MonitorLogSystemModule_ProvideLogSystemEventFactoryFactory create(
      MonitorLogSystemModule module, Provider<UuidGenerator> generatorProvider) {
    return new MonitorLogSystemModule_ProvideLogSystemEventFactoryFactory(module, generatorProvider);
  }

  /**
   * This method is static, so a caller that already holds a UuidGenerator can use the module's
   * binding without constructing this factory.
   */
  public static MonitorLogEventFactory provideLogSystemEventFactory(MonitorLogSystemModule instance,
      UuidGenerator generator) {
    return Preconditions.checkNotNullFromProvides(instance.provideLogSystemEventFactory(generator));
  }
}
