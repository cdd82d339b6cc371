package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.stripeterminal.external.models.DeviceType
import com.stripe.stripeterminal.external.models.DiscoveryFilter
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import kotlin.time.Duration

/**
 * Sealed, so a when over this type is exhaustive with just NotSupported and Supported; only
 * Supported carries discovery settings.
 */
internal sealed interface SimulatorMetadata {
    /**
     * The simulator configuration is not supported.
     */
    data object NotSupported : SimulatorMetadata

    /**
     * The simulator configuration is supported.
     *
     * @param discoveryTimeout the amount of time to scan for devices before giving up.
     *
     * @param simulatedDeviceTypes the simulated device types; must not be empty.
     *
     * @param discoveryByScanning whether simulated discovery is done by scanning.
     *
     * @param timeoutErrorDetails details about the error to return when there is
     * a timeout. The first part is the [TerminalErrorCode], the second is the message.
     *
     * @param discoveryFilter used to filter discoverable simulated devices.
     */
    data class Supported(
        val discoveryTimeout: Duration,
        val simulatedDeviceTypes: List<DeviceType>,
        val discoveryByScanning: Boolean,
        val timeoutErrorDetails: Pair<TerminalErrorCode, String>,
        val discoveryFilter: DiscoveryFilter = DiscoveryFilter.None,
    ) : SimulatorMetadata {
        init {
            // Throws IllegalArgumentException at construction, including through copy(), so every
            // Supported value holds at least one device type.
            require(simulatedDeviceTypes.isNotEmpty()) {
                "simulatedDeviceTypes must not be empty for a supported configuration."
            }
        }
    }
}
