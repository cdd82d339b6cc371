package com.stripe.stripeterminal.external.models

/**
 * Discovery and connection in one step: the first reader found is connected.
 */
sealed class EasyConnectConfiguration {
    abstract val discoveryConfiguration: DiscoveryConfiguration
    abstract val connectionConfiguration: ConnectionConfiguration

    /** Discover and connect this device's tap-to-pay reader. */
    data class TapToPayEasyConnectConfiguration(
        override val discoveryConfiguration: DiscoveryConfiguration.TapToPayDiscoveryConfiguration,
        override val connectionConfiguration: ConnectionConfiguration.TapToPayConnectionConfiguration,
    ) : EasyConnectConfiguration()
}
