/*
 * Holds a heartbeat reply; any field missing from the decoded data takes its default: null, zero
 * or an empty list.
 */
package be.zallelin.kiosk.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The server_time and config_version keys map onto camelCase properties through SerialName.
 */
@Serializable
data class HeartbeatResponse(
    @SerialName("server_time") val serverTime: String? = null,
    @SerialName("config_version") val configVersion: Int = 0,
    val commands: List<DeviceCommand> = emptyList(),
    val update: UpdateInfo? = null,
)
