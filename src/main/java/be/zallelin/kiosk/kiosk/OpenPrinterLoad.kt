/*
 * Fetches printer candidates, then stores them in the admin state flow, replacing any earlier
 * list.
 */
package be.zallelin.kiosk.kiosk

import kotlinx.coroutines.flow.update
import be.zallelin.kiosk.print.candidates

internal suspend fun AdminController.openPrinterLoad() {
        val candidates = printer.candidates()
        stateFlow.update { it.copy(candidates = candidates) }
}
