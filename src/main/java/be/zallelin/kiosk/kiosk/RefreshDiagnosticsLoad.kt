/*
 * Collects diagnostics and publishes them with the current saved printer settings into the admin
 * state.
 */
package be.zallelin.kiosk.kiosk

import kotlinx.coroutines.flow.update

internal suspend fun AdminController.refreshDiagnosticsLoad() {
        try {
            val diag = collectDiagnostics()
            stateFlow.update { it.copy(diagnostics = diag, printer = prefsStore.state.value.printer) }
        } finally {
            // Cleared even when collection throws.
            diagnosticsRunning = false
        }
}
