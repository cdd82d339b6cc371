package com.stripe.stripeterminal.internal.common.introspection

import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.DiscoveryConfiguration

/**
 * Checks that the device's location services are on where an operation needs them; each check
 * throws a TerminalException when they are not.
 */
interface LocationServicesValidator {
    fun validateLocationServicesForDiscoveryConfiguration(config: DiscoveryConfiguration)

    fun validateLocationServicesForConnectionConfiguration(config: ConnectionConfiguration)

    fun validateLocationServices()
}
