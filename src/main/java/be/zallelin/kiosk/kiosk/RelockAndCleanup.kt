package be.zallelin.kiosk.kiosk

internal suspend fun AdminController.relockAndCleanup() {
        // Unlocks for 15 minutes, the unit unlockFor takes, then runs unlockAction.
        lockTimer.unlockFor(15)
        unlockAction()
}
