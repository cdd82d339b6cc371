/*
 * Passes each repository session state to maybePrestart, and never returns normally.
 */
package be.zallelin.kiosk.kiosk

internal suspend fun WizardController.collectSessionStates(): Nothing {
    repository.sessionStateFlow.collect(::maybePrestart)
}
