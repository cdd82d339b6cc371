package be.zallelin.kiosk.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Idle timing of the customer flow, in seconds. */
@Serializable
data class Idle(
    @SerialName("attract_seconds") val attractSeconds: Int = 60,
    @SerialName("timeout_seconds") val timeoutSeconds: Int = 90,
)
