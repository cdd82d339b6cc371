/*
 * Relocks at once; returning null keeps whatever notice was already shown.
 */
package be.zallelin.kiosk.kiosk

internal suspend fun AdminController.relockStep(): AdminNotice? {
        lockTimer.relock()
        return null
}
