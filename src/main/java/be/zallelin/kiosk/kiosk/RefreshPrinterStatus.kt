/*
 * Asks the print manager for the device name, status and candidate printers, then copies all three
 * into the wizard state in one update.
 */
package be.zallelin.kiosk.kiosk

import kotlinx.coroutines.flow.update
import be.zallelin.kiosk.print.candidates
import be.zallelin.kiosk.print.describe

internal suspend fun WizardController.refreshPrinterStatus() {
    val (deviceName, status) = printerService.container.printManager.describe()
    val candidates = printerService.container.printManager.candidates()
    mutableState.update {
        it.copy(
            printerLabel = deviceName,
            printerStatus = status,
            candidates = candidates,
        )
    }
}
