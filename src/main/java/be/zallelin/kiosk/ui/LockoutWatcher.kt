package be.zallelin.kiosk.ui

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset

import be.zallelin.kiosk.AppContainer
import be.zallelin.kiosk.data.ActiveState
import be.zallelin.kiosk.kiosk.AdminScreen
import be.zallelin.kiosk.kiosk.AdminState
import be.zallelin.kiosk.kiosk.parsePbkdf2Hash

/**
 * Five taps within a 3000 ms window open the admin panel (PIN or no-PIN screen) while a
 * session is active and the panel is closed.
 */
class LockoutWatcher(private val container: AppContainer) :
    suspend (PressGestureScope, Offset) -> Unit by { _, _ ->
        val panel = container.admin
        val panelState = panel.stateFlow
        val session = panel.store
        val deque = panel.retryCounter.taps

        val savedExitAction = panel.clockMs()
        // A clock that went backwards invalidates the recorded taps.
        if (deque.isNotEmpty() && savedExitAction < deque.last()) deque.clear()
        deque.addLast(savedExitAction)
        /**
         * At most five taps are kept, so the window below spans the latest five.
         */
        while (deque.size > 5) deque.removeFirst()
        /**
         * Only taps within 3000 ms of the newest count; e.g. 0, 1000, 2000, 2500, 2900 still
         * opens.
         */
        while (deque.isNotEmpty() && savedExitAction - deque.first() > 3_000L) deque.removeFirst()

        if (deque.size >= 5) {
            // Cleared even when the panel doesn't open, so a sixth tap can't retrigger it.
            deque.clear()
            if (session.sessionStateFlow.value is ActiveState &&
                panelState.value.screen == AdminScreen.CLOSED
            ) {
                // The PIN screen appears only when the stored pin parses as a PBKDF2 hash.
                panelState.value = AdminState(
                    screen = if (parsePbkdf2Hash(session.configFlow.value.admin.pinHash) != null)
                        AdminScreen.PIN else AdminScreen.NO_PIN,
                )
                panel.tickCountdown()
            }
        }
    }
