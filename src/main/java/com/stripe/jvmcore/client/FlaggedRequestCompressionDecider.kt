package com.stripe.jvmcore.client

import com.stripe.jvmcore.featureflag.ReaderFeatureFlagsProvider

import okhttp3.Request

/**
 * A [RequestCompressionDecider] that checks with the [ReaderFeatureFlagsProvider] if request
 * compression (with gzip) is allowed.
 *
 * @param readerFeatureFlagsProvider the [ReaderFeatureFlagsProvider] to check the feature flags through
 */
internal class FlaggedRequestCompressionDecider(
    private val readerFeatureFlagsProvider: ReaderFeatureFlagsProvider
) : RequestCompressionDecider {
    /**
     * @return whether gzip is enabled from feature flags from [ReaderFeatureFlagsProvider]
     */
    override fun shouldCompress(request: Request): Boolean {
        // The request is ignored; the decision depends only on the current feature flags.
        val flags = readerFeatureFlagsProvider.featureFlags.overflow_reader_feature_flags
        // A missing flags message or an unset gzip flag both mean no compression.
        return flags?.enable_gzip_log_upload ?: false
    }
}
