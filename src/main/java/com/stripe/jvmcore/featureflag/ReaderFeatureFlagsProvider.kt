package com.stripe.jvmcore.featureflag

import com.stripe.proto.model.config.ReaderFeatureFlags
import kotlin.reflect.KProperty

/**
 * The reader feature flags in force now.
 */
interface ReaderFeatureFlagsProvider {
    val featureFlags: ReaderFeatureFlags

    /** Lets a property declared "by" the provider read the flags in force at each read. */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): ReaderFeatureFlags = featureFlags
}
