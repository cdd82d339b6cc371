package com.stripe.stripeterminal.external.models

/**
 * Settings of the simulated offline mode.
 *
 * @property sdkOfflineMode how the SDK's own requests fail while simulating offline.
 */
data class SimulatedOfflineModeConfiguration(
    val sdkOfflineMode: SimulatedOfflineMode,
) {
    companion object {
        /** Simulation off: requests go out as usual. */
        @JvmField
        val DEFAULT = SimulatedOfflineModeConfiguration(SimulatedOfflineMode.DISABLED)
    }
}
