/*
 * Builds one feature-flag-based compression decider and binds it as RequestCompressionDecider
 * twice: unqualified and under the ClientLogger qualifier. Both bindings hand out that same
 * flagged decider type.
 */
package com.stripe.jvmcore.client.dagger

import com.stripe.jvmcore.client.FlaggedRequestCompressionDecider
import com.stripe.jvmcore.client.RequestCompressionDecider
import com.stripe.jvmcore.dagger.ClientLogger
import com.stripe.jvmcore.featureflag.ReaderFeatureFlagsProvider
import dagger.Module
import dagger.Provides

@Module
object RequestCompressionDeciderModule {

    /**
     * JvmName fixes the JVM name of this internal method in place of the module-mangled one.
     */
    @Provides
    @JvmName("provideFlaggedRequestCompressionDecider\$jvmcore_modules_client")
    internal fun provideFlaggedRequestCompressionDecider(
        readerFeatureFlagsProvider: ReaderFeatureFlagsProvider
    ): FlaggedRequestCompressionDecider {
        return FlaggedRequestCompressionDecider(readerFeatureFlagsProvider)
    }

    /**
     * Exposes the flagged decider as the unqualified RequestCompressionDecider.
     */
    @Provides
    @JvmName("provideGatorRequestCompressionDecider\$jvmcore_modules_client")
    internal fun provideGatorRequestCompressionDecider(
        flaggedRequestCompressionDecider: FlaggedRequestCompressionDecider
    ): RequestCompressionDecider {
        return flaggedRequestCompressionDecider
    }

    /**
     * The ClientLogger qualifier gives the client logger its own decider binding; here it gets the
     * same flagged decider.
     */
    @ClientLogger
    @Provides
    @JvmName("provideClientLoggerRequestCompressionDecider\$jvmcore_modules_client")
    internal fun provideClientLoggerRequestCompressionDecider(
        flaggedRequestCompressionDecider: FlaggedRequestCompressionDecider
    ): RequestCompressionDecider {
        return flaggedRequestCompressionDecider
    }
}
