package be.zallelin.kiosk.kiosk

/**
 * Leaves setupDeferred untouched, unlike finishPrefs, which also clears it.
 */
private suspend fun WizardController.closeWizardPrefs() = prefsStore.updatePrefs { it.copy(setupOpen = false, setupStep = 0) }
