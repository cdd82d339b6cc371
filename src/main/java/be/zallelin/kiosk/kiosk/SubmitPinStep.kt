/*
 * Checks a PIN off the main thread, then either opens the menu and clears the saved failure count
 * and lockout, or records the failure, may start a lockout, and refreshes the countdown.
 */
package be.zallelin.kiosk.kiosk

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.update

internal suspend fun AdminController.submitPinStep(pin: String, storedHash: String) {
        // Verification runs on Dispatchers.Default because PBKDF2 derivation is CPU-heavy.
        val ok = withContext(Dispatchers.Default) { verifyPin(pin, storedHash) }
        if (ok) {
            // Remember the verified PIN.
            pendingAction = pin
            prefsStore.update { it.copy(pinFailures = 0, pinLockedUntil = 0L) }
            stateFlow.update {
                it.copy(screen = AdminScreen.MENU, pinEntry = "", pinWrong = false, verifying = false)
            }
            refreshDiagnostics()
        } else {
            val previous = lockoutState()
            val now = clockMs()
            val nextFailures = previous.failures + 1
            // Five failures in a row lock PIN entry for one minute.
            val nextLockoutUntil = if (nextFailures >= 5) {
                now + 60_000L
            } else {
                0L
            }
            // Example: four stored failures plus this one give 5, so the lockout ends at now +
            // 60,000 ms and the counter restarts at 0.
            val nextFailuresAfter = if (nextLockoutUntil > 0) 0 else nextFailures
            prefsStore.update {
                it.copy(
                    pinFailures = nextFailuresAfter,
                    pinLockedUntil = nextLockoutUntil,
                )
            }
            stateFlow.update {
                it.copy(pinEntry = "", pinWrong = true, verifying = false)
            }
            // Refreshes the countdown at once.
            tickCountdown()
        }
}
