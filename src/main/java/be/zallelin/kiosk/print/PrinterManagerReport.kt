package be.zallelin.kiosk.print

import be.zallelin.kiosk.data.PrinterReport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Statusrapport van de actieve printer.
 *
 * Als de printer bezet is, wordt niet gewacht: dan volgt een rapport met de
 * laatst bekende driver (of "none") en status UNKNOWN.
 */
suspend fun PrinterManager.report(): PrinterReport = withContext(Dispatchers.IO) {
    // tryLock, so a busy print job never blocks the report; unlock only runs after the lock was
    // actually taken.
    if (!mutex.tryLock()) {
        return@withContext PrinterReport(cachedDriver?.name ?: "none", PrinterStatus.UNKNOWN.wire)
    }
    try {
        val driver = runCatching { resolveDriver() }.getOrDefault(DisconnectedPrinter)
        // Unlike describe(), no polling while offline.
        updateStatus(driver, pollEvenWhenOffline = false)
        PrinterReport(driver = driver.name, status = driver.status.wire)
    } finally {
        mutex.unlock()
    }
}
