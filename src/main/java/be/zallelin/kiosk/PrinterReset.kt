package be.zallelin.kiosk

import androidx.compose.foundation.lazy.ActionDispatcher
import be.zallelin.kiosk.data.LocalPrefs

class PrinterReset(val container: AppContainer) {

    /**
     * Updates the saved printer preferences, then drops the cached driver so the next print
     * rebuilds from the fresh config.
     */
    suspend fun resetPrinterSettings() {
        // update suspends, so the cache is cleared only once the save completes.
        container.kioskSetup.update { ActionDispatcher(12)(it) as LocalPrefs }
        container.printManager.cachedDriver = null
        container.printManager.cacheKey = null
    }
}
