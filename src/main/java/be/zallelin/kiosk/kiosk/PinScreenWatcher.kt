package be.zallelin.kiosk.kiosk

import kotlinx.coroutines.delay

/** Tick the countdown and refresh diagnostics while a screen is open. */
internal suspend fun AdminController.watchScreens() {
    // Runs until the calling coroutine is cancelled; the screen is re-read after each one-second
    // delay.
    while (true) {
        delay(1_000)
        val screen = stateFlow.value.screen
        if (screen == AdminScreen.PIN) {
            tickCountdown()
        }
        if (screen == AdminScreen.MENU || screen == AdminScreen.PRINTER) {
            refreshDiagnostics()
        }
    }
}
