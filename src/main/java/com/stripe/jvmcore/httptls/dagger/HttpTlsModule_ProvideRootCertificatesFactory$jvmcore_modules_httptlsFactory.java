/*
 * Supplies a RootCertificatesFactory to the dependency graph by reading a Boolean from its
 * provider and passing it to the provide method on the HttpTlsModule INSTANCE. create wires the
 * provider in, and each get call reads the flag again and builds a fresh result.
 */
package com.stripe.jvmcore.httptls.dagger;

import com.stripe.jvmcore.httptls.RootCertificatesFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class HttpTlsModule_ProvideRootCertificatesFactory$jvmcore_modules_httptlsFactory implements Factory<RootCertificatesFactory> {
  private final Provider<Boolean> isTtpIncludedProvider;

  private HttpTlsModule_ProvideRootCertificatesFactory$jvmcore_modules_httptlsFactory(
      Provider<Boolean> isTtpIncludedProvider) {
    this.isTtpIncludedProvider = isTtpIncludedProvider;
  }

  @Override
  public RootCertificatesFactory get() {
    // The Boolean is unboxed here, so a provider that yields null throws NullPointerException
    // before the module is called.
    return provideRootCertificatesFactory$jvmcore_modules_httptls(isTtpIncludedProvider.get());
  }

  public static HttpTlsModule_ProvideRootCertificatesFactory$jvmcore_modules_httptlsFactory create(
      Provider<Boolean> isTtpIncludedProvider) {
    return new HttpTlsModule_ProvideRootCertificatesFactory$jvmcore_modules_httptlsFactory(isTtpIncludedProvider);
  }

  public static RootCertificatesFactory provideRootCertificatesFactory$jvmcore_modules_httptls(
      boolean isTtpIncluded) {
    return Preconditions.checkNotNullFromProvides(HttpTlsModule.INSTANCE.provideRootCertificatesFactory$jvmcore_modules_httptls(isTtpIncluded));
  }
}
