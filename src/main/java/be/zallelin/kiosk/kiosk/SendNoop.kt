/*
 * Does nothing and returns Unit at once, with no actual suspension.
 */
package be.zallelin.kiosk.kiosk

private suspend fun WizardController.sendNoop() = Unit
