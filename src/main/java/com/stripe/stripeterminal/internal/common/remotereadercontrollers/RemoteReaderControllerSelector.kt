package com.stripe.stripeterminal.internal.common.remotereadercontrollers

import com.stripe.stripeterminal.external.models.DiscoveryConfiguration

/**
 * Picks the [RemoteReaderController] for a discovery configuration and keeps it as the current one.
 */
internal interface RemoteReaderControllerSelector {
    val currentController: RemoteReaderController?

    fun setControllerForDiscoveryConfiguration(discoveryConfiguration: DiscoveryConfiguration): RemoteReaderController
}
