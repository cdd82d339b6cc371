package be.zallelin.kiosk.data

import kotlinx.serialization.Serializable

/**
 * One selectable vehicle option.
 */
@Serializable
data class VehicleOption(
    val id: String,
    val label: Map<String, String>? = null,
    val icon: String? = null,
)
