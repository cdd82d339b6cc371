package be.zallelin.kiosk.kiosk

import kotlinx.coroutines.delay

// Runs the controller's tick every two seconds.
internal class KioskTicker(private val controller: KioskController) {
    suspend fun run() {
        while (true) {
            // The delay comes first, so the first tick is two seconds after start.
            delay(2_000)
            controller.tick()
        }
    }
}
