/*
 * Unlocks for the configured admin minutes; null keeps the previous notice.
 */
package be.zallelin.kiosk.kiosk

internal suspend fun AdminController.unlockStep(): AdminNotice? {
        val minutes = store.configFlow.value.admin.unlockMinutes
        lockTimer.unlockFor(minutes)
        return null
}
