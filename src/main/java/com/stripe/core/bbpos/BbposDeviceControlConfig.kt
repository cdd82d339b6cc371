package com.stripe.core.bbpos

import com.stripe.jvmcore.featureflag.ReaderFeatureFlagsProvider

/** What the BBPOS device controller is set up with: the reader feature flags in force. */
class BbposDeviceControlConfig(
    val readerFeatureFlags: ReaderFeatureFlagsProvider,
)
