package be.zallelin.kiosk.kiosk

/**
 * Clearing setupDeferred lets observeConfig reopen the wizard if setup becomes pending again.
 */
private suspend fun WizardController.finishPrefs() =
    prefsStore.updatePrefs { it.copy(setupDeferred = false, setupOpen = false, setupStep = 0) }
