/*
 * Runs kiosk startup: it reads one-time provisioning preferences, loads the kiosk setup and
 * applies any provisioned values, starts the session manager and the other components in order,
 * and finally pairs if a code was provisioned and the session is still unpaired.
 */
package be.zallelin.kiosk

import android.content.Context
import be.zallelin.kiosk.data.UnpairedState
import be.zallelin.kiosk.kiosk.PendingPairing
import kotlinx.coroutines.CoroutineScope

class KioskStartup(private val container: AppContainer) {

    suspend fun invoke(scope: CoroutineScope) {
        // Provisioning parameters are read once and then cleared.
        val prov = container.app.getSharedPreferences("kiosk_provisioning", Context.MODE_PRIVATE)

        // Blank strings count as absent, and production mode defaults to true when its key is
        // missing.
        val pendingPairing = if (prov.getBoolean("present", false)) {
            PendingPairing(
                pairingCode    = prov.getString("pairing_code", null)?.takeIf { it.isNotBlank() },
                serverUrl      = prov.getString("server_url", null)?.takeIf { it.isNotBlank() },
                productionMode = prov.getBoolean("production_mode", true),
            ).also {
                // Clearing at once means a later start reads present as false and skips this
                // block.
                prov.edit().clear().apply()
            }
        } else null

        container.kioskSetup.load()
        if (pendingPairing != null) {
            container.kioskSetup.update { p ->
                p.copy(
                    productionMode     = pendingPairing.productionMode,
                    pendingPairingCode = pendingPairing.pairingCode,
                )
            }
        }

        container.sessionManager.start()
        // The pending code is cleared only after sessionManager.start(), so it stays in kioskSetup
        // while that call runs.
        container.kioskSetup.update { it.copy(pendingPairingCode = null) }
        container.kiosk.start()
        container.setup.start()
        container.wizard.start()
        container.wizard.reset()

        // Pairing is tried only if the session manager still reports UnpairedState after startup,
        // and serverUrl may be null.
        if (pendingPairing?.pairingCode != null &&
            container.sessionManager.sessionStateFlow.value == UnpairedState
        ) {
            container.setup.pairWith(
                code = pendingPairing.pairingCode,
                url  = pendingPairing.serverUrl,
            )
        }
    }
}
