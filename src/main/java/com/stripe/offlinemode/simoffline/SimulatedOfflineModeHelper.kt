package com.stripe.offlinemode.simoffline

import com.stripe.stripeterminal.external.models.SimulatedOfflineMode
import com.stripe.stripeterminal.external.models.SimulatedOfflineModeConfiguration

import random.RandomSource

/**
 * Utility class to help simulate different scenarios of offline mode.
 */
class SimulatedOfflineModeHelper(
    private val configurationProvider: () -> SimulatedOfflineModeConfiguration,
    private val random: RandomSource = RandomSource.Default,
) {
    /**
     * The SDK offline mode.
     */
    val sdkOfflineMode: SimulatedOfflineMode
        get() = configurationProvider().sdkOfflineMode

    /**
     * Returns true if the current state of the test mode requires the current request
     * to fail
     */
    fun shouldRequestFail(): Boolean = when (sdkOfflineMode) {
        // DISABLED never fails a request, so the simulation has no effect.
        SimulatedOfflineMode.DISABLED -> false
        SimulatedOfflineMode.OFFLINE_IMMEDIATE -> true
        // Draws a fresh value on each call, so consecutive requests may differ.
        SimulatedOfflineMode.OFFLINE_INTERMITTENT -> random.nextBoolean()
        // Fails every request, as OFFLINE_IMMEDIATE does; no delay is added here.
        SimulatedOfflineMode.OFFLINE_TIMEOUT -> true
    }
}
