package be.zallelin.kiosk.kiosk

internal suspend fun AdminController.toggleProductionStep(): AdminNotice? {
        // Flips the flag; lockTimer.allowlistAndLock runs only after the prefs write completes.
        prefsStore.update { it.copy(productionMode = !it.productionMode) }
        lockTimer.allowlistAndLock()
        return null
}
