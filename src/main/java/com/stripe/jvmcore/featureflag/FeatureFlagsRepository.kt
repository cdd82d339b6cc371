package com.stripe.jvmcore.featureflag

/**
 * The SDK's store of feature flags, handed to the reader adapters and the update client; no flag
 * is read through it yet.
 */
interface FeatureFlagsRepository
