package be.zallelin.kiosk.kiosk

import be.zallelin.kiosk.data.PrinterOverride
import kotlinx.coroutines.flow.update

internal suspend fun AdminController.savePrinterStep(block: PrinterOverride.() -> PrinterOverride) {
        // State takes the printer returned by update, so it matches what was stored.
        val updated = prefsStore.update { it.copy(printer = it.printer.block()) }.printer
        // Drop the cached driver and its key so the saved config is used on the
        // next print.
        printer.cachedDriver = null
        printer.cacheKey = null
        stateFlow.update { it.copy(printer = updated) }
        refreshDiagnostics()
}
