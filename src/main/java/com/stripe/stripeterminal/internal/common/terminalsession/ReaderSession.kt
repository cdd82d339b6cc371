package com.stripe.stripeterminal.internal.common.terminalsession

import com.stripe.offlinemode.simoffline.SimulatedOfflineModeRepository
import com.stripe.stripeterminal.external.models.DisconnectReason
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.SimulatedOfflineModeConfiguration
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.Adapter

/**
 * What the connect and reconnect operations do to the session of the reader they connect.
 */
internal class ReaderSession(
    private val adapter: Adapter,
    private val simulatedOfflineModeRepository: SimulatedOfflineModeRepository,
    private val clock: () -> Long = System::currentTimeMillis,
) {
    /**
     * Tears down a connection that failed half-way: the reader is disconnected, whatever that
     * throws, and [onDisconnected] then reports the failure with [reason].
     */
    fun emergencyDisconnectReader(reason: DisconnectReason, onDisconnected: () -> Unit) {
        try {
            adapter.disconnectReader()
        } catch (_: TerminalException) {
            // The connection is given up either way.
        }
        onDisconnected()
    }

    /** Installs the update of [reader] that is required by now, before the reader is used. */
    fun handleMposDeviceUpdates(reader: Reader) {
        val update = reader.availableUpdate ?: return
        if (update.requiredAt in 1..clock()) {
            adapter.installUpdate(update)
            reader.availableUpdate = null
        }
    }

    /** Simulated offline mode applies to simulated readers only: a real reader turns it off. */
    fun synchronizeSimulatedOfflineMode(reader: Reader) {
        if (!reader.isSimulated) {
            simulatedOfflineModeRepository.configuration = SimulatedOfflineModeConfiguration.DEFAULT
        }
    }
}
