package be.zallelin.kiosk.flow

/** Runs the controller's ticker. */
internal suspend fun FlowController.startTicker() {
        // Suspends the caller until runTicker returns.
        runTicker()
    }
