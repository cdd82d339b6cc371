/*
 * Serializable request body whose only field, device, holds a DeviceInfo.
 */
package be.zallelin.kiosk.data

import kotlinx.serialization.Serializable

@Serializable
data class ClaimRequest(
    val device: DeviceInfo,
)
