package be.zallelin.kiosk

import kotlinx.coroutines.CoroutineScope

class BusyResetWatcher(private val container: AppContainer) {

    /**
     * Collecting does not return while the flow keeps emitting, so this call occupies its
     * coroutine.
     */
    suspend fun invoke(scope: CoroutineScope) {
        // Forwards every busy-state change to the container.
        container.sessionManager.busyFlow.collect(ScreenCollector(container, 1))
    }
}
