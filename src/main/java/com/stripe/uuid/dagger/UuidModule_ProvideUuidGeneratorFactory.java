/*
 * Dagger factory that supplies the UuidGenerator from a UuidModule: get delegates to the static
 * provideUuidGenerator, which calls the module's provider method and rejects a null result through
 * checkNotNullFromProvides.
 */
package com.stripe.uuid.dagger;

import com.stripe.uuid.UuidGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UuidModule_ProvideUuidGeneratorFactory implements Factory<UuidGenerator> {
  private final UuidModule module;

  private UuidModule_ProvideUuidGeneratorFactory(UuidModule module) {
    this.module = module;
  }

  @Override
  public UuidGenerator get() {
    return provideUuidGenerator(module);
  }

  public static UuidModule_ProvideUuidGeneratorFactory create(UuidModule module) {
    return new UuidModule_ProvideUuidGeneratorFactory(module);
  }

  public static UuidGenerator provideUuidGenerator(UuidModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideUuidGenerator());
  }
}
