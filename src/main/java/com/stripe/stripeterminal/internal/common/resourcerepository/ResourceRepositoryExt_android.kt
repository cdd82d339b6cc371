package com.stripe.stripeterminal.internal.common.resourcerepository

import com.stripe.stripeterminal.external.models.DiscoveryConfiguration

/**
 * Whether this discovery configuration uses the remote resource repository.
 */
val DiscoveryConfiguration.useRemoteResourceRepository: Boolean
    get() = when (this) {
        is DiscoveryConfiguration.AppsOnDevicesDiscoveryConfiguration -> true
        is DiscoveryConfiguration.InternetDiscoveryConfiguration -> isSimulated.not()
        else -> false
    }
