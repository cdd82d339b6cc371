/*
 * Both configuration checks reduce to the same location test, which reads the system's location
 * switch and throws when it is off, so a caller runs the matching check before discovering or
 * connecting.
 */
package com.stripe.stripeterminal.internal.common.introspection

import android.location.LocationManager
import com.stripe.core.device.BuildValues
import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.DiscoveryConfiguration
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException

/**
 * Asks the device's [LocationManager] whether location services are on. Bluetooth discovery
 * needs them only before Android 12 (API 31), which brought its own Bluetooth scan permission;
 * simulated readers never need them.
 */
internal class TerminalLocationServicesValidator(
    private val locationManager: LocationManager,
    private val buildValues: BuildValues,
) : LocationServicesValidator {
    override fun validateLocationServicesForDiscoveryConfiguration(config: DiscoveryConfiguration) {
        // Example: a real Bluetooth scan on API 30 is checked; on API 31, or with isSimulated
        // true, the method returns without reading the location switch.
        if (config is DiscoveryConfiguration.BluetoothDiscoveryConfiguration && !config.isSimulated &&
            !buildValues.sdkInt.isAtLeast(31)
        ) {
            validateLocationServices()
        }
    }

    override fun validateLocationServicesForConnectionConfiguration(config: ConnectionConfiguration) {
        // Unlike discovery, connecting ignores whether the reader is simulated; only the Bluetooth
        // configuration type and the API level decide.
        if (config is ConnectionConfiguration.BluetoothConnectionConfiguration && !buildValues.sdkInt.isAtLeast(31)) {
            validateLocationServices()
        }
    }

    override fun validateLocationServices() {
        // This check applies no conditions of its own, and it throws LOCATION_SERVICES_DISABLED
        // rather than returning a flag.
        if (!locationManager.isLocationEnabled) {
            throw TerminalException(
                TerminalErrorCode.LOCATION_SERVICES_DISABLED,
                "Location services must be enabled to use Terminal.",
            )
        }
    }
}
