package be.zallelin.kiosk.kiosk

/**
 * The Nothing return type means this ends only by cancellation or exception.
 */
private suspend fun WizardController.collectSessionStates(): Nothing {
    repository.sessionStateFlow.collect(::maybePrestart)
}
