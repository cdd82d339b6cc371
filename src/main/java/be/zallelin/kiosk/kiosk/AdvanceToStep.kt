/*
 * Writes the target step's enum ordinal into the persisted wizard preferences.
 */
package be.zallelin.kiosk.kiosk

private suspend fun WizardController.advanceToStep(target: WizardStep) {
    prefsStore.update { it.copy(wizardStep = target.ordinal) }
}
