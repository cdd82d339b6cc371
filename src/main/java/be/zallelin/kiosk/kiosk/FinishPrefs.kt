/*
 * Clears the deferred-setup flag and resets the wizard step in one update.
 */
package be.zallelin.kiosk.kiosk

internal suspend fun WizardController.finishPrefs() =
    prefsStore.update { it.copy(setupDeferred = false, wizardStep = 0) }
