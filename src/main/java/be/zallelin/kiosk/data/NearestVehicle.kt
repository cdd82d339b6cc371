package be.zallelin.kiosk.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Nearest vehicle's ETA in minutes, if known. */
@Serializable data class NearestVehicle(
    @SerialName("eta_min") val etaMin: Int? = null,
)
