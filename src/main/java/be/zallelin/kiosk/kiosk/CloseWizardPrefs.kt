/*
 * Resets the persisted wizard step to zero through the preferences store.
 */
package be.zallelin.kiosk.kiosk

private suspend fun WizardController.closeWizardPrefs() = prefsStore.update { it.copy(wizardStep = 0) }
