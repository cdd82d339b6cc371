package be.zallelin.kiosk.kiosk

import be.zallelin.kiosk.data.ErrorCode

/**
 * An error reported to the wizard, with optional per-field details, a retry
 * delay and a [LocalProblem].
 */
data class WizardError(
    val code: ErrorCode,
    val fields: Map<String, String> = emptyMap(),
    val retryAfterSeconds: Int? = null,
    val local: LocalProblem? = null,
)
