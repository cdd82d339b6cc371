package be.zallelin.kiosk.print

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Korte beschrijving van de actieve printer: label en status. De status wordt
 * onder de lock bijgewerkt.
 */
suspend fun PrinterManager.describe(): Pair<String, PrinterStatus> = withContext(Dispatchers.IO) {
    mutex.withLock {
        // A failing resolve reports as DisconnectedPrinter instead of throwing.
        val driver = runCatching { resolveDriver() }.getOrDefault(DisconnectedPrinter)
        // Unlike report(), this polls even when offline.
        updateStatus(driver, pollEvenWhenOffline = true)
        driver.label to driver.status
    }
}
