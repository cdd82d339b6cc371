package be.zallelin.kiosk.kiosk

internal suspend fun AdminController.toggleProductionStep(): AdminNotice? {
        // Flips the flag; lockTimer.refresh runs only after the prefs write completes.
        prefsStore.updatePrefs { it.copy(simulationEnabled = !it.simulationEnabled) }
        lockTimer.refresh()
        return null
}
