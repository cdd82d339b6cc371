/*
 * Resets navigation, relocks the timer, then ends the store session, in that order.
 */
package be.zallelin.kiosk.kiosk

internal suspend fun AdminController.confirmSequence() {
        navigation.reset()
        lockTimer.relock()
        store.endSession()
}
