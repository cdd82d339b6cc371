package be.zallelin.kiosk.data

import kotlinx.serialization.Serializable

/** Vehicle option entry offered during setup. */
@Serializable
data class SetupVehicleOption(
    val id: String,
    val label: Map<String, String>? = null,
    val icon: String? = null,
    val enabled: Boolean = false,
)
