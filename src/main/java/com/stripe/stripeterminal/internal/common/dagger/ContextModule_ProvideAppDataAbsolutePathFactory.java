/*
 * Turns a File from the injected provider into a String by passing it to the stored
 * ContextModule's provideAppDataAbsolutePath, once per get() call; create is the only way to build
 * an instance.
 */
package com.stripe.stripeterminal.internal.common.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.io.File;

public final class ContextModule_ProvideAppDataAbsolutePathFactory implements Factory<String> {
  private final ContextModule module;

  private final Provider<File> filesDirectoryProvider;

  private ContextModule_ProvideAppDataAbsolutePathFactory(ContextModule module,
      Provider<File> filesDirectoryProvider) {
    this.module = module;
    this.filesDirectoryProvider = filesDirectoryProvider;
  }

  @Override
  public String get() {
    // The File is fetched fresh from the provider on every call before the module converts it.
    return provideAppDataAbsolutePath(module, filesDirectoryProvider.get());
  }

  public static ContextModule_ProvideAppDataAbsolutePathFactory create(ContextModule module,
      Provider<File> filesDirectoryProvider) {
    return new ContextModule_ProvideAppDataAbsolutePathFactory(module, filesDirectoryProvider);
  }

  public static String provideAppDataAbsolutePath(ContextModule instance, File filesDirectory) {
    // Throws NullPointerException if the module returns null, so get() yields a non-null String.
    return Preconditions.checkNotNullFromProvides(instance.provideAppDataAbsolutePath(filesDirectory));
  }
}
