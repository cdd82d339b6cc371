package be.zallelin.kiosk.print

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Label van het actieve apparaat, voor de testafdruk.
 */
suspend fun PrinterManager.testPrintLabel(): String = withContext(Dispatchers.IO) {
    mutex.withLock {
        // A resolve failure yields the DisconnectedPrinter label, not an exception.
        val driver = runCatching { resolveDriver() }.getOrDefault(DisconnectedPrinter)
        driver.label
    }
}
