/*
 * Works out which home screen the kiosk is showing by combining the home state with the session,
 * busy, admin and wizard states, and hands each change to a ScreenCollector.
 */
package be.zallelin.kiosk

import be.zallelin.kiosk.data.ActiveState
import be.zallelin.kiosk.flow.HomeScreen
import be.zallelin.kiosk.flow.Mode
import be.zallelin.kiosk.flow.Step
import be.zallelin.kiosk.kiosk.AdminScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

class HomeScreenTracker(private val container: AppContainer) {

    suspend fun invoke(scope: CoroutineScope) {
        // A home screen is only reported while a session is active and nothing else holds the kiosk.
        val s = container.homeFlow.stateFlow
        val sm = container.sessionManager
        // combine emits only once all five flows have produced a value, then recomputes whenever
        // any one of them changes, and repeated results are dropped before collection.
        combine(s, sm.sessionStateFlow, sm.busyFlow, container.admin.state, container.wizard.state) { st, ss, busy, lock, wiz ->
            if (ss is ActiveState && !busy && lock.screen == AdminScreen.CLOSED && !wiz.open)
                when {
                    st.step == Step.WELCOME && !st.attract -> HomeScreen.WELCOME
                    // The summary counts only in NOW mode, so a SUMMARY step in any other mode
                    // maps to OTHER.
                    st.step == Step.SUMMARY && st.mode == Mode.NOW -> HomeScreen.SUMMARY_NOW
                    else -> HomeScreen.OTHER
                }
            else HomeScreen.OTHER
        }
            .distinctUntilChanged()
            .collect(ScreenCollector(container, 0))
    }
}
