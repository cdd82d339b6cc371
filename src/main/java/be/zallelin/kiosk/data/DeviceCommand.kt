/*
 * Serializable command with an id and type; params is raw JSON, null when absent.
 */
package be.zallelin.kiosk.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class DeviceCommand(
    val id: String,
    val type: String,
    val params: JsonObject? = null
)
