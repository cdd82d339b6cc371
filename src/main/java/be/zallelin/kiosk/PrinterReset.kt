package be.zallelin.kiosk

import androidx.compose.foundation.lazy.v_2

class PrinterReset(private val container: AppContainer) {

    /**
     * Updates the saved printer preferences, then drops the cached driver so the next print
     * rebuilds from the fresh config.
     */
    suspend fun resetPrinterSettings() {
        // updatePrefs suspends, so the cache is cleared only once the save completes.
        container.kioskSetup.updatePrefs(v_2(12))
        container.printManager.cachedDriver = null
        container.printManager.cacheKey = null
    }
}
