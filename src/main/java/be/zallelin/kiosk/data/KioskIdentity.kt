package be.zallelin.kiosk.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Identity of the kiosk as the server knows it; every key has a default. */
@Serializable
data class KioskIdentity(
    val id: String = "",
    val name: String = "",
    @SerialName("location_type") val locationType: String = "other",
)
