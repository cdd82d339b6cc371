package be.zallelin.kiosk.kiosk

import kotlinx.coroutines.flow.update

internal suspend fun WizardController.refreshPrinterStatus() {
    // Both reads finish before one state update writes all three fields.
    val (deviceName, status) = printerService.container.printer.readStatus()
    val bonded = printerService.container.printer.bondedDeviceNames()
    mutableState.update {
        it.copy(
            printerName = deviceName,
            printerStatus = status,
            bondedDeviceNames = bonded,
        )
    }
}
