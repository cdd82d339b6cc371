/*
 * Combines the config's pairing token with the preferences' paired flag. On each change it stores
 * a non-empty token while the device is unpaired, then sends a beat.
 */
package be.zallelin.kiosk.kiosk

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal class KioskStatusWatcher(private val controller: KioskController) {
    suspend fun run() {
        val states = combine(
            controller.kioskRepository.configFlow.map { it.pairingToken.orEmpty() },
            controller.prefsRepository.flags.map { it.isPaired },
        ) { token, paired -> token to paired }.distinctUntilChanged()
        states.collect { (token, paired) ->
            if (token.isNotEmpty() && !paired) controller.prefsRepository.rememberPairingToken(token)
            controller.kioskRepository.beat()
        }
    }
}
