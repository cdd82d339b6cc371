/*
 * Availability settings decoded by kotlinx.serialization, with snake_case JSON keys mapped to
 * properties.
 */
package be.zallelin.kiosk.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys take defaults: mode disabled, no fixedMin, refreshSeconds 30.
 */
@Serializable
data class AvailabilityConfig(
    val mode: String = "disabled",
    @SerialName("fixed_min") val fixedMin: Int? = null,
    @SerialName("refresh_seconds") val refreshSeconds: Int = 30,
    @SerialName("show_vehicle_count") val showVehicleCount: Boolean = true
)
