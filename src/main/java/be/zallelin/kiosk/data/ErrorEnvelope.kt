/*
 * Wraps an ErrorBody under an error key; an absent key yields a default ErrorBody.
 */
package be.zallelin.kiosk.data

import kotlinx.serialization.Serializable

@Serializable
data class ErrorEnvelope(val error: ErrorBody = ErrorBody())
