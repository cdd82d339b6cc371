/*
 * Availability snapshot decoded from JSON: status, ETA minutes, vehicle count, nearest vehicles
 * and update time.
 */
package be.zallelin.kiosk.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys give null, or the disabled and unknown strings.
 */
@Serializable
data class AvailabilityInfo(
    val mode: String = "disabled",
    val status: String = "unknown",
    @SerialName("eta_min") val etaMin: Int? = null,
    @SerialName("vehicles_available") val vehiclesAvailable: Int? = null,
    val nearest: List<NearestVehicle>? = null,
    @SerialName("updated_at") val updatedAt: String? = null
)
