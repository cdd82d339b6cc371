package com.stripe.jvmcore.httptls.dagger

import com.stripe.jvmcore.dagger.IsTtpIncluded
import com.stripe.jvmcore.httptls.RootCertificatesFactory
import dagger.Module
import dagger.Provides

@Module
object HttpTlsModule {
    /**
     * No roots are added to the platform's: the payment network's own roots are not part of this
     * build, with or without Tap to Pay.
     */
    @Provides
    @JvmName("provideRootCertificatesFactory\$jvmcore_modules_httptls")
    internal fun provideRootCertificatesFactory(@IsTtpIncluded isTtpIncluded: Boolean): RootCertificatesFactory =
        RootCertificatesFactory { emptyList() }
}
