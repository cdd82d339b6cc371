package be.zallelin.kiosk.kiosk

internal suspend fun AdminController.relockAndCleanup() {
        // Unlocks for 15 minutes, the unit unlockFor takes, then opens the reset settings.
        lockTimer.unlockFor(15)
        network.openResetSettings()
}
