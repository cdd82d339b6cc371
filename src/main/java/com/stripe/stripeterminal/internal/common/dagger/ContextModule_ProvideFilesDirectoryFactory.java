/*
 * Supplies a File by calling the stored ContextModule's provideFilesDirectory on each get(), with
 * no other inputs.
 */
package com.stripe.stripeterminal.internal.common.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

public final class ContextModule_ProvideFilesDirectoryFactory implements Factory<File> {
  private final ContextModule module;

  private ContextModule_ProvideFilesDirectoryFactory(ContextModule module) {
    this.module = module;
  }

  @Override
  public File get() {
    return provideFilesDirectory(module);
  }

  public static ContextModule_ProvideFilesDirectoryFactory create(ContextModule module) {
    return new ContextModule_ProvideFilesDirectoryFactory(module);
  }

  public static File provideFilesDirectory(ContextModule instance) {
    // Rejects a null File with NullPointerException instead of passing it on to dependents.
    return Preconditions.checkNotNullFromProvides(instance.provideFilesDirectory());
  }
}
