package be.zallelin.kiosk

class PrinterReset(val container: AppContainer) {

    /**
     * Updates the saved printer preferences, then drops the cached driver so the next print
     * rebuilds from the fresh config.
     */
    suspend fun resetPrinterSettings() {
        // update suspends, so the cache is cleared only once the save completes.
        container.kioskSetup.update { it.copy(printer = it.printer.copy(driver = null, address = null)) }
        container.printManager.cachedDriver = null
        container.printManager.cacheKey = null
    }
}
