package be.zallelin.kiosk.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Every field has a default, so a reply missing any field still decodes.
 */
@Serializable
data class HeartbeatResponse(
    @SerialName("server_time") val serverTime: String? = null,
    @SerialName("config_version") val configVersion: Int = 0,
    val commands: List<JsonElement> = emptyList(),
    val update: UpdateInfo? = null,
)
