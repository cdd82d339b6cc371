package com.stripe.jvmcore.featureflag

import com.stripe.proto.model.config.ReaderFeatureFlags

/**
 * The reader feature flags in force now.
 */
interface ReaderFeatureFlagsProvider {
    val featureFlags: ReaderFeatureFlags
}
