package be.zallelin.kiosk.kiosk

import be.zallelin.kiosk.data.ApiException
import kotlinx.coroutines.flow.update

/**
 * Runs an admin step and shows its [AdminNotice]. An [ApiException] or a null
 * result keeps the notice that was shown before; diagnostics are refreshed
 * afterwards.
 */
internal suspend fun AdminController.runAdminAction(block: suspend () -> AdminNotice?) {
    val notice = try {
        block()
    } catch (_: ApiException) {
        null
    }
    // busy is cleared on both success and failure; a null notice keeps the previous one.
    stateFlow.update { it.copy(busy = false, notice = notice ?: it.notice) }
    refreshDiagnostics()
}
