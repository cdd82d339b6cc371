package be.zallelin.kiosk.print

import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Levert raw printerbytes aan het actieve apparaat.
 *
 * @return `true` alleen als alle kopieën naar het apparaat geschreven zijn;
 *         `false` (i.p.v. een exception) als er geen apparaat is of iets
 *         halverwege misliep.
 */
suspend fun PrinterManager.send(copies: Int, bytes: ByteArray): Boolean = withContext(Dispatchers.IO) {
    mutex.withLock {
        // Alles onder de lock: resolve + de N kopieën (1 tot 3).
        var sent = false
        val driver = runCatching { resolveDriver() }.getOrDefault(DisconnectedPrinter)
        // No device means false without writing anything.
        if (driver !is DisconnectedPrinter) {
            try {
                // Clamped: 0 or negative prints once, 5 prints three copies.
                repeat(copies.coerceIn(1, 3)) { driver.write(bytes) }
                sent = true
            } catch (e: IOException) {
                // Forces a fresh resolve next call; earlier copies may have printed, result stays
                // false.
                cachedDriver = null
                cacheKey = null
            } catch (e: RuntimeException) {
                cachedDriver = null
                cacheKey = null
            }
        }
        sent
    }
}
