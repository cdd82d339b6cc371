/*
 * Serializable admin settings holding an optional PIN hash and an unlock duration in minutes.
 */
package be.zallelin.kiosk.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent JSON keys default to no hash and ten minutes.
 */
@Serializable
data class AdminConfig(
    @SerialName("pin_hash") val pinHash: String? = null,
    @SerialName("unlock_minutes") val unlockMinutes: Int = 10,
)
